// Stand-in API server, part: the files its answers point at (PDFs, pictures, the update package, H5 pages).
package apistub;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/**
 * Answers GET paths of exactly two segments under files, img, uploads and h5 with generated or
 * stored content, and returns false for anything else so the caller goes on to API routing. PNG
 * colours come from the name's hash. Opening an h5 page named factoring-sign-N calls
 * FinanceRoutes.signFactoring for N.
 */
final class Files {
    private Files() {}

    /** Serves files/NAME.pdf|.apk, img/NAME.png and h5/NAME; false for API paths. */
    static boolean serve(ApiStubServer s, HttpExchange ex, String[] p) throws IOException {
        if (p.length != 2 || !ex.getRequestMethod().equals("GET")) return false;
        String name = p[1];
        switch (p[0]) {
            case "files" -> {
                if (name.endsWith(".pdf")) ApiStubServer.send(ex, 200, "application/pdf", pdf(name.substring(0, name.length() - 4).replace('-', ' ')));
                else ApiStubServer.send(ex, 200, "application/vnd.android.package-archive",
                        ("update package " + name + " served by the API stand-in\n").getBytes(StandardCharsets.UTF_8));
            }
            case "img" -> {
                BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                var g = img.createGraphics();
                g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 255) / 255f, 0.4f, 0.9f)));
                g.fillRect(0, 0, 120, 120);
                g.setColor(Color.WHITE);
                g.fillOval(30, 30, 60, 60);
                g.dispose();
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(img, "png", o);
                ApiStubServer.send(ex, 200, "image/png", o.toByteArray());
            }
            case "uploads" -> {
                byte[] b;
                synchronized (s.st) {
                    b = s.st.uploads.get(name);
                }
                if (b == null) ApiStubServer.send(ex, 404, "text/plain", new byte[0]);
                else ApiStubServer.send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", b);
            }
            case "h5" -> {
                synchronized (s.st) {
                    // Opening the signing page stands for the user completing it there; a payment page pays nothing.
                    if (name.matches("factoring-sign-\\d{1,9}")) FinanceRoutes.signFactoring(s.st, Integer.parseInt(name.substring(15)));
                }
                ApiStubServer.send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + name + "</title></head><body><h3>" + name + "</h3><p>H5 page of the API stand-in: "
                    + ex.getRequestURI() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            default -> { return false; }
        }
        return true;
    }

    /** A minimal valid one-page PDF showing the title (ASCII). */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 770 Td (" + title.replaceAll("[^ -~]|[()\\\\]", "_") + ") Tj 0 -30 Td /F1 11 Tf (Document issued by the API stand-in) Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
