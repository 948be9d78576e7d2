// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.RTL;

// Only used as a parameter type.
public class XmlElement {
}
