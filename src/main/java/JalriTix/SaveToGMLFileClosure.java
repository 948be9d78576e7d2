/*
 * Appends one GML edge record to the shared builder sb, naming both attributes by ID, with one
 * field per line and the platform line break.
 */
package JalriTix;

import RemObjects.Elements.RTL.Environment;

final class SaveToGMLFileClosure {

    // fields
    public StringBuilder sb;

    // constructors
    public SaveToGMLFileClosure() {
    }

    void WriteEdgeTo(DexiAttribute aFrom, DexiAttribute aTo) {
        this.sb.append("edge [");
        this.sb.append(Environment.getLineBreak());
        // The source is aFrom and the target is aTo, so the edge direction follows argument order.
        this.sb.append(String.format(" source \"%s\"", aFrom.getID()));
        this.sb.append(Environment.getLineBreak());
        this.sb.append(String.format(" target \"%s\"", aTo.getID()));
        this.sb.append(Environment.getLineBreak());
        this.sb.append("]");
        this.sb.append(Environment.getLineBreak());
    }

}
