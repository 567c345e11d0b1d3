/*
 * Reads a float from a TypedArray only when the XML tag being parsed has the named attribute,
 * otherwise returning the default. Each array's changing-configuration bits are ORed into config.
 * Equality and the hash use both the parser and the accumulated config.
 */
package vector.xml

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

public class AndroidVectorParser(xmlParser: XmlResourceParser) {
  val xmlParser: XmlPullParser = xmlParser
  var config = 0

  fun getNamedFloat(ta: TypedArray, name: String, attrId: Int, defaultValue: Float): Float {
    val hasAttr = TypedArrayUtils.hasAttribute(xmlParser, name)
    val value = if (hasAttr) ta.getFloat(attrId, defaultValue) else defaultValue
    // The bits are merged even when the attribute is absent and the default is returned.
    addChangingConfigurations(ta.changingConfigurations)
    return value
  }

  fun addChangingConfigurations(changingConfigurations: Int) {
    // OR only adds bits, so config never loses a flag once it is set.
    this.config = this.config or changingConfigurations
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidVectorParser) return false
    if (xmlParser != other.xmlParser) return false
    return config == other.config
  }

  override fun hashCode(): Int = xmlParser.hashCode() * 31 + config

  override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
