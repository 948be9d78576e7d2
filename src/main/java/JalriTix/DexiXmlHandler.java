package JalriTix;

import RemObjects.Elements.RTL.XmlElement;

/**
 * DexiXmlHandler is an abstract base class for XML reading and writing.
 * <p>
 * <seealso cref="ReadXml"/>
 * <seealso cref="WriteXml"/>
 */
public abstract class DexiXmlHandler {

	/**
	 * Subclasses read their state from, and write it to, the given XML element.
	 */
	public abstract void ReadXml(XmlElement aNode);

	public abstract void WriteXml(XmlElement aNode);

	protected DexiXmlHandler() {}

}
