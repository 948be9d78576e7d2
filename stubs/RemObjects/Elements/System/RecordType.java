// Small replacement of the RemObjects Elements runtime, written for this project from its callers.
package RemObjects.Elements.System;

// Marker only; no @Target, so it fits every declaration.
public @interface RecordType {
}
