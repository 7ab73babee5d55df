// Part of the stand-in backend: renders plain text lines into a real PDF file with PDFBox.
package backend;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits lines on newlines, replaces characters Helvetica can't encode with '?', wraps at 90
 * characters, and writes A4 pages each headed by the bold title with up to 46 body lines, always
 * giving at least one page.
 */
final class Pdf {
    private Pdf() {}

    static byte[] render(String title, List<String> lines) {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) for (String part : (line == null ? "" : line).split("\n", -1)) wrap(clean(font, part), wrapped);
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            int i = 0;
            do {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(bold, 16);
                    cs.setLeading(16);
                    cs.newLineAtOffset(50, 790);
                    cs.showText(clean(bold, title));
                    cs.newLine();
                    cs.setFont(font, 11);
                    cs.setLeading(15);
                    for (int n = 0; n < 46 && i < wrapped.size(); n++, i++) { cs.newLine(); cs.showText(wrapped.get(i)); }
                    cs.endText();
                }
            } while (i < wrapped.size());
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Characters the standard font can't show become '?'. */
    private static String clean(PDType1Font font, String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.replace('\t', ' ').toCharArray()) {
            try { font.encode(String.valueOf(ch)); b.append(ch); } catch (IOException | IllegalArgumentException e) { b.append('?'); }
        }
        return b.toString();
    }

    private static void wrap(String s, List<String> out) {
        while (s.length() > 90) {
            int cut = s.lastIndexOf(' ', 90);
            if (cut <= 0) cut = 90;
            out.add(s.substring(0, cut));
            s = s.substring(cut).stripLeading();
        }
        out.add(s);
    }
}
