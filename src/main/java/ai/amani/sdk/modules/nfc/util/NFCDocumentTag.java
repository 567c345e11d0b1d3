package ai.amani.sdk.modules.nfc.util;

import ai.amani.sdk.modules.nfc.data.Passport;
import ai.amani.sdk.modules.nfc.data.PersonDetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.InputStream;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;
import net.sf.scuba.smartcards.IsoDepCardService;

import org.jmrtd.AccessDeniedException;
import org.jmrtd.BACDeniedException;
import org.jmrtd.BACKey;
import org.jmrtd.MRTDTrustStore;
import org.jmrtd.PACEException;
import org.jmrtd.PassportService;
import org.jmrtd.lds.CardAccessFile;
import org.jmrtd.lds.PACEInfo;
import org.jmrtd.lds.SecurityInfo;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;

/**
 * Reads a document chip over NFC: opens the chip with the MRZ access key (PACE when the chip
 * offers it, BAC otherwise), then reads DG1 (the MRZ) and DG2 (the face image). The read runs on
 * the IO scheduler; the callback is called on the main thread.
 */
public final class NFCDocumentTag {

    /**
     * Progress and outcome of a chip read.
     */
    public interface PassportCallback {
        void onPassportReadStart();

        void onPassportReadFinish();

        void onPassportRead(Passport passport);

        void onAccessDeniedException(AccessDeniedException exception);

        void onBACDeniedException(BACDeniedException exception);

        void onPACEException(PACEException exception);

        void onCardException(CardServiceException exception);

        void onGeneralException(Exception exception);
    }

    /**
     * Starts reading the chip on the tag. The CSCA trust store is not used: this reader does no
     * passive authentication, so the chip's data is not checked against its security object.
     * Disposing the result drops a read still running.
     */
    public Disposable handleTag(Context context, Tag tag, MRZInfo mrzInfo, MRTDTrustStore trustStore, PassportCallback callback) {
        callback.onPassportReadStart();
        return Single.fromCallable(() -> readPassport(tag, mrzInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(passport -> {
                    callback.onPassportReadFinish();
                    callback.onPassportRead(passport);
                }, error -> {
                    callback.onPassportReadFinish();
                    if (error instanceof PACEException) {
                        callback.onPACEException((PACEException) error);
                    } else if (error instanceof BACDeniedException) {
                        callback.onBACDeniedException((BACDeniedException) error);
                    } else if (error instanceof AccessDeniedException) {
                        callback.onAccessDeniedException((AccessDeniedException) error);
                    } else if (error instanceof CardServiceException) {
                        callback.onCardException((CardServiceException) error);
                    } else if (error instanceof Exception) {
                        callback.onGeneralException((Exception) error);
                    } else {
                        callback.onGeneralException(new Exception(error));
                    }
                });
    }

    private Passport readPassport(Tag tag, MRZInfo mrzInfo) throws Exception {
        IsoDep isoDep = IsoDep.get(tag);
        isoDep.setTimeout(10000);
        CardService cardService = new IsoDepCardService(isoDep);
        cardService.open();
        try {
            PassportService service = new PassportService(cardService,
                    PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
            service.open();

            BACKey bacKey = new BACKey(mrzInfo.getDocumentNumber(), mrzInfo.getDateOfBirth(), mrzInfo.getDateOfExpiry());
            boolean paceSucceeded = doPace(service, bacKey);
            service.sendSelectApplet(paceSucceeded);
            if (!paceSucceeded) {
                service.doBAC(bacKey);
            }

            Passport passport = new Passport();
            DG1File dg1 = new DG1File(service.getInputStream(PassportService.EF_DG1));
            PersonDetails personDetails = new PersonDetails();
            personDetails.setMrzValue(dg1.getMRZInfo().toString().replace("\n", ""));
            passport.setPersonDetails(personDetails);

            DG2File dg2 = new DG2File(service.getInputStream(PassportService.EF_DG2));
            passport.setFace(readFace(dg2));
            return passport;
        } finally {
            cardService.close();
        }
    }

    /**
     * Tries PACE with the first PACE info of the card access file. A chip without the file or
     * without PACE falls back to BAC.
     */
    private boolean doPace(PassportService service, BACKey bacKey) throws CardServiceException {
        CardAccessFile cardAccessFile;
        try {
            cardAccessFile = new CardAccessFile(service.getInputStream(PassportService.EF_CARD_ACCESS));
        } catch (Exception e) {
            return false;
        }
        for (SecurityInfo securityInfo : cardAccessFile.getSecurityInfos()) {
            if (securityInfo instanceof PACEInfo) {
                PACEInfo paceInfo = (PACEInfo) securityInfo;
                service.doPACE(bacKey, paceInfo.getObjectIdentifier(),
                        PACEInfo.toParameterSpec(paceInfo.getParameterId()), null);
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the first face image of DG2, or gives null when there is none or its format cannot
     * be decoded.
     */
    private Bitmap readFace(DG2File dg2) {
        List<FaceInfo> faceInfos = dg2.getFaceInfos();
        for (FaceInfo faceInfo : faceInfos) {
            for (FaceImageInfo imageInfo : faceInfo.getFaceImageInfos()) {
                InputStream imageStream = imageInfo.getImageInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }
}
