// Stand-in for androidx.core's ContentInfoCompat on API 31+ (obfuscated name kept): the platform ContentInfo.
package b2

class f_2(@JvmField val a: android.view.ContentInfo)
