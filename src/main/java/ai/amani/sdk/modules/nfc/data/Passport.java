package ai.amani.sdk.modules.nfc.data;

import android.graphics.Bitmap;

/**
 * What was read from a document chip: the face image from DG2 (null when the chip has none or it
 * cannot be decoded) and the holder details from DG1.
 */
public class Passport {
    private Bitmap face;
    private PersonDetails personDetails;

    public Bitmap getFace() {
        return face;
    }

    public void setFace(Bitmap face) {
        this.face = face;
    }

    public PersonDetails getPersonDetails() {
        return personDetails;
    }

    public void setPersonDetails(PersonDetails personDetails) {
        this.personDetails = personDetails;
    }
}
