// Stand-in for androidx.core's ContentInfo calls on API 31+ (obfuscated name kept); the platform builder does the work.
package j3

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object u_2 {
    @JvmStatic fun f(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
    @JvmStatic fun s(b: ContentInfo.Builder, uri: Uri?) { b.setLinkUri(uri) }
    @JvmStatic fun r(b: ContentInfo.Builder, flags: Int) { b.setFlags(flags) }
    @JvmStatic fun t(b: ContentInfo.Builder, extras: Bundle?) { b.setExtras(extras) }
}
