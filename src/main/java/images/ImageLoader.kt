package images

import android.net.Uri
import android.widget.ImageView
import messaging.Attachment

/** Puts an attachment's local image into a view. */
class ImageLoader {
    fun load(attachment: Attachment, view: ImageView) = view.setImageURI(attachment.uri?.let(Uri::parse))
}
