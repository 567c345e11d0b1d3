/*
 * Downloads a zipped certificate master list through one of two API clients, parses each ZIP entry
 * as a CSCA master list, adds one certificate bundled in the app assets, and writes the combined
 * set as a KeyStore file into the app's external downloads directory. The version string picks the
 * fetcher. The mapper turns the response body into certificates on the IO scheduler, and
 * saveCertificates then runs the KeyStore write in a second Single whose count is logged on the
 * main thread. setCSCSALocalCertificates writes the bundled certificate alone on the calling
 * thread, and cleanCSCAFolder empties that same directory.
 */
package ai.amani.base.util

import ai.amani.base.utility.AmaniVersion
import android.content.Context
import android.os.Environment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import networkmanager.common.network.NetworkManager
import okhttp3.ResponseBody
import org.jmrtd.cert.CSCAMasterList
import kotlin.io.readBytes
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Class to handle the downloaded certificates and save them locally
 *
 */
@Suppress("DEPRECATION")
@Instrumented
class MasterListService(val context: Context) {
    /**
     * Receives both the download subscription and the save subscription, so each call to
     * downloadGermanMasterList adds two disposables.
     */
    private val disposables = CompositeDisposable()
    private val logTag = this::class.java.simpleName

    /**
     * Downloads the German Master List and saves its certificates in the KeyStore.
     *
     * @param version SDK version that selects the API client
     */
    fun downloadGermanMasterList(version: AmaniVersion) {
        // Every string other than "v2" falls back to the first client, so "v1", "v3" and "" all
        // call fetchGermanMasterListV1.
        val call: Single<ArrayList<Certificate>> =
            when (version.version) {
                "v1" -> fetchGermanMasterListV1()
                "v2" -> fetchGermanMasterListV2()
                else -> fetchGermanMasterListV1()
            }
        val observer: Disposable =
            call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { certificates ->
                        saveCertificates(certificates)
                    },
                    { error ->
                        LogInstrumentation.e(logTag, "No certificates has been download $error")
                        // A failed fetch or parse still passes an empty list on, so the bundled
                        // asset certificate is written even with no network.
                        saveCertificates(arrayListOf())
                    },
                )
        disposables.add(observer)
    }

    /**
     * Fetches the German Master List from network request and converts it into array of Certificates
     */
    private fun fetchGermanMasterListV1() =
        NetworkManager.apiClient.getGermanMasterList()
            .flatMap(ZIP_CERTIFICATE_MAPPER)

    /**
     * Maps the Zip InputStream to the List of the certificates return by Response Body
     */
    private val ZIP_CERTIFICATE_MAPPER: (ResponseBody) -> SingleSource<out ArrayList<Certificate>> =
        { result ->
            var zipStream: ZipInputStream? = null
            val certificates: ArrayList<Certificate> = arrayListOf()
            val inputStream = result.byteStream()
            zipStream = ZipInputStream(inputStream)
            try {
                // Entries are walked in stream order, and readBytes on a ZipInputStream stops at
                // the end of the current entry, so each master list is parsed from its own bytes
                // only.
                var entry: ZipEntry? = zipStream.nextEntry
                while (entry != null) {
                    val fileName = entry.name
                    if (!entry.isDirectory) {
                        // A parse failure is printed and only that entry is skipped, so one bad
                        // file keeps certificates already gathered from the other entries.
                        try {
                            val stream = zipStream.readBytes()
                            val masterList = CSCAMasterList(stream)
                            certificates.addAll(masterList.certificates)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    entry = zipStream.nextEntry
                }
            } finally {
                // Closing in finally releases the response body even if reading the archive
                // throws; that exception then surfaces as the flatMap error and reaches the error
                // handler above.
                zipStream?.close()
                result.close()
            }
            Single.fromCallable { certificates }
        }

    /**
     * Fetches the German Master List from network request and converts it into array of Certificates
     */
    private fun fetchGermanMasterListV2() =
        NetworkManager.apiClientV2.getGermanMasterList()
            .flatMap(ZIP_CERTIFICATE_MAPPER_V2)

    /**
     * Maps the Zip InputStream to the List of the certificates return by Response Body
     */
    private val ZIP_CERTIFICATE_MAPPER_V2: (ResponseBody) -> SingleSource<out ArrayList<Certificate>> =
        { result ->
            var zipStream: ZipInputStream? = null
            val certificates: ArrayList<Certificate> = arrayListOf()
            val inputStream = result.byteStream()
            zipStream = ZipInputStream(inputStream)
            try {
                // Repeats the V1 mapper step for step; the two fetch paths differ only in the API
                // client they call.
                var entry: ZipEntry? = zipStream.nextEntry
                while (entry != null) {
                    val fileName = entry.name
                    if (!entry.isDirectory) {
                        try {
                            val stream = zipStream.readBytes()
                            val masterList = CSCAMasterList(stream)
                            certificates.addAll(masterList.certificates)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    entry = zipStream.nextEntry
                }
            } finally {
                // As in the V1 mapper, the stream and body are closed whether or not the walk
                // finishes.
                zipStream?.close()
                result.close()
            }
            Single.fromCallable { certificates }
        }

    /**
     * Saves the Certificates on KeyStores.
     *
     * @param certificates from German Master List
     */
    private fun saveCertificates(certificates: ArrayList<Certificate>) {
        // The bundled certificate is appended to the caller's list, which this changes in place;
        // 120 downloaded certificates become 121.
        val loadTurkeyCertificates = loadTurkeyCertificates()
        if (loadTurkeyCertificates.isNotEmpty()) {
            certificates.addAll(loadTurkeyCertificates)
        }
        val call: Single<Int> =
            Single.fromCallable {
                var result: Int
                try {
                    // The count is taken before writing, so it reports how many certificates were
                    // handed over, not how many reached the file.
                    result = certificates.size
                    LogInstrumentation.d(logTag, "Number of certificates: $result")
                    // A null map skips the write but keeps the count. A null external directory
                    // makes the !! throw, which the catch below turns into -1.
                    KeyStoreUtils().toMap(certificates)?.let { map: Map<String, X509Certificate> ->
                        KeyStoreUtils().toKeyStoreFile(
                            map,
                            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // -1 marks a failed conversion or write. Because the exception is caught here,
                    // the Single emits a value and never an error.
                    result = -1
                }
                result
            }
        val observer: Disposable =
            call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result > 0) {
                            LogInstrumentation.d(logTag, "Certificates Downloaded: $result")
                        } else {
                            // Reached for both 0 (an empty download and a missing asset) and -1 (a
                            // failed write).
                            LogInstrumentation.d(logTag, "No certificates has been download")
                        }
                    },
                )
        disposables.add(observer)
    }

    /**
     * Saves the Local Certificates to KeyStores.
     */
    fun setCSCSALocalCertificates() {
        // Runs on the calling thread, unlike saveCertificates, so calling it from the main thread
        // does file I/O there.
        val certificates: ArrayList<Certificate> = arrayListOf()
        val localCertificates = loadTurkeyCertificates()
        if (localCertificates.isNotEmpty()) {
            certificates.addAll(localCertificates)
        }
        try {
            val total: Int = certificates.size
            LogInstrumentation.d(logTag, "Number of certificates: $total")
            // Shares the same conversion and target directory as saveCertificates, so the file
            // written here holds only the bundled certificate.
            KeyStoreUtils().toMap(certificates)?.let { map: Map<String, X509Certificate> ->
                KeyStoreUtils().toKeyStoreFile(
                    map,
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the local certificate from the assets
     *
     */
    fun loadTurkeyCertificates(): ArrayList<Certificate> {
        val certificates: ArrayList<Certificate> = arrayListOf()
        try {
            // The asset is read as exactly one X.509 certificate, and use closes the asset stream
            // once it is parsed.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certInput = context.assets.open("turkey.crt")
            val c: Certificate? = certInput.use { certificateFactory.generateCertificate(it) }
            certificates.add(c as X509Certificate)
        } catch (e: CertificateException) {
            LogInstrumentation.e("DemoApplication", "onCreate: ", e)
        } catch (e: IOException) {
            LogInstrumentation.e("DemoApplication", "onCreate: ", e)
        } catch (e: NoSuchAlgorithmException) {
            LogInstrumentation.e("DemoApplication", "onCreate: ", e)
        } catch (e: KeyStoreException) {
            LogInstrumentation.e("DemoApplication", "onCreate: ", e)
        }
        // Holds one certificate on success and is empty after any caught failure, which is why
        // callers check isNotEmpty before adding.
        return certificates
    }

    /**
     * Deletes the files of the directory that holds the master list KeyStore
     *
     */
    fun cleanCSCAFolder(): Single<Boolean> =
        Single.fromCallable {
            // Nothing is deleted until the caller subscribes, and the work runs on whatever
            // scheduler the caller chooses.
            deleteDownloadedFiles()
        }

    /**
     * Deletes the files inside the external downloads directory, returns false if that fails
     *
     */
    private fun deleteDownloadedFiles(): Boolean =
        try {
            val masterListFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
            // Only direct children are deleted. If listFiles returns null, the call throws, and
            // the catch below turns that into false.
            masterListFile.listFiles().forEach {
                it.delete()
            }
            masterListFile.listFiles()
            // True only when the directory can be listed and is now empty. A non-empty
            // subdirectory cannot be deleted, so it leaves the result false.
            masterListFile.listFiles()?.isEmpty() == true
        } catch (e: Exception) {
            false
        }
}
