/*
 * Builds, without sending, a Graph API POST to me/staging_resources that uploads an image under
 * the single parameter "file", always labelled image/png. uploadImage sorts the Uri: a file Uri
 * with a path goes through uploadFile, which opens the file read-only as a ParcelFileDescriptor,
 * while a content Uri is attached as it is. The caller must execute the returned GraphRequest.
 */
package photo.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException
import v2.UriUtils

object StagingUploader {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImage(token: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val path = imageUri.path

        return if (UriUtils.isFileUri(imageUri) && path != null) {
            uploadFile(token, File(path), callback)
        } else if (UriUtils.isContentUri(imageUri)) {
            val resource = GraphRequest.ParcelableResourceWithMimeType<Uri?>(imageUri, "image/png")

            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)

            GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
        } else {
            // Also reached for a file Uri whose path is null, because the first branch needs both
            // conditions.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadFile(token: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        val fileDescriptor: ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor?>(fileDescriptor, "image/png")

        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)

        return GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
