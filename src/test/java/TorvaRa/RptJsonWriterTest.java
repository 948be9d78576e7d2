/*
 * Checks the JSON that RptJsonWriter produces for the shared sample report plus a header, footer,
 * composite string and vertical fill. Each element becomes an object that names its Java class
 * under Type, followed by its own members, with child lists under Elements. Every member and array
 * item shown carries a trailing comma, and the date is written in ISO form ending in Z.
 */
package TorvaRa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class RptJsonWriterTest {

	@Test
	void everyElementIsAnObjectWithItsMembers() {
		RptReport r = RptTextFormatterTest.sample();
		RptVerticalGroup h = new RptVerticalGroup(null);
		h.NewLine(1).WrMacro("TITLE");
		r.setHeader(h);
		r.setFooter(new RptVerticalGroup(null));
		r.setTreePattern(3);
		// A UTC calendar keeps the Date member the same whatever the machine's time zone.
		r.fDateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		r.fDateTime.set(2024, 0, 2, 9, 4, 5);
		CompositeString c = new CompositeString();
		c.Add("ab", 1);
		// Quotes inside strings are backslash-escaped while angle brackets stay as they are; Text
		// is the pieces joined, and Composite lists each piece with its tag.
		c.Add("<\"c\">", 2);
		r.NewLine(1).Wr(c);
		r.VFill(2);
		String lJson = new RptJsonWriter(r).getAsString();
		assertTrue(lJson.startsWith("{\"Type\":\"TorvaRa.RptReport\",\"Text\":\"Cars\",\"Direction\":\"1\",\"Header\":{\"Type\":"
				+ "\"TorvaRa.RptVerticalGroup\",\"Direction\":\"1\",\"Elements\":[{\"Type\":\"TorvaRa.RptLine\",\"Height\":1,"
				+ "\"Elements\":[{\"Type\":\"TorvaRa.RptMacro\",\"Text\":\"TITLE\",},],},],},\"Footer\":{\"Type\":"
				+ "\"TorvaRa.RptVerticalGroup\",\"Direction\":\"1\",\"Elements\":[],},\"Date\":\"2024-01-02T09:04:05Z\","
				+ "\"SectionBreak\":0,\"TableBreak\":0,\"TreePattern\":\"3\",\"Elements\":["), lJson);
		for (String s : new String[] {
				"{\"Type\":\"TorvaRa.RptSection\",\"Text\":\"Intro\",\"Direction\":\"1\",\"Number\":1,\"PageBreak\":0,\"Elements\":[",
				"{\"Type\":\"TorvaRa.RptFormattedText\",\"Text\":\"1 Overview\",\"Format\":{\"Bold\":true,\"SizeFactor\":1.5,},}",
				"\"Number\":1,\"PageBreak\":0,\"CellGap\":\" \",\"Columns\":[\"1\",\"2\",\"3\",],\"Elements\":[{\"Type\":\"TorvaRa.RptRow\","
						+ "\"Elements\":[{\"Type\":\"TorvaRa.RptBeginLiner\",\"Lines\":1,},{\"Type\":\"TorvaRa.RptCell\",\"From\":0,",
				"{\"Type\":\"TorvaRa.RptCell\",\"HIntAlign\":\"3\",\"From\":1,\"Elements\":[{\"Type\":\"TorvaRa.RptText\",\"Text\":\"17\",},],}",
				"{\"Type\":\"TorvaRa.RptCell\",\"From\":1,\"To\":2,\"Elements\":[",
				"{\"Type\":\"TorvaRa.RptTree\",\"Text\":\"+\",}",
				"{\"Type\":\"TorvaRa.RptComposite\",\"Text\":\"ab<\\\"c\\\">\",\"Composite\":[{\"String\":\"ab\",\"Tag\":1,},"
						+ "{\"String\":\"<\\\"c\\\">\",\"Tag\":2,},],}"})
			assertTrue(lJson.contains(s), s);
		// The VFill(2) appended last must be the final element, closing the Elements list and then
		// the report object.
		assertTrue(lJson.endsWith("{\"Type\":\"TorvaRa.RptFill\",\"Direction\":\"1\",\"VExtAlign\":\"0\",\"Strength\":2,},],}"), lJson);
	}
}
