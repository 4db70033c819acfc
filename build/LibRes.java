import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Prepares the libraries' resources for Debian's aapt (v1), so that their R classes and resources
 * stand in the app's resource package as Android's build merges them.
 *
 * <pre>java build/LibRes.java &lt;unpacked-aar-dir&gt; &lt;out-dir&gt; &lt;framework-dump&gt;</pre>
 *
 * Copies each unpacked AAR's res/ to &lt;out-dir&gt;/&lt;aar&gt;/res, writing the few aapt2-only forms
 * in the form aapt v1 reads: {@code @macro/x} references are replaced by the macro's value and the
 * {@code <macro>} entries dropped (aapt v1 has none), a layout's {@code @id/x} reference to an id
 * that it declares further down becomes {@code @+id/x}, {@code <id
 * name="x"/>} becomes {@code <item type="id" name="x"/>}, and a framework attribute that a
 * styleable re-declares with a format keeps the reference only, a fraction dimen is written as an
 * item of format fraction, a styleable's reference to a framework attribute that the framework
 * resources lack (&lt;framework-dump&gt;: {@code aapt dump resources framework-res.apk}) is dropped; folders for API levels above 29
 * (Debian's framework resources) are left out, since aapt can't link their attributes. The support library's AARs
 * (com.android.support) are left out: they define the same attributes as AndroidX with other
 * formats; their packages get R classes through the merged resources all the same.
 *
 * Writes &lt;out-dir&gt;/res-args.txt (the -S arguments) and &lt;out-dir&gt;/packages.txt (the AARs'
 * packages, one a line, for --extra-packages).
 */
public final class LibRes {
    private static final Pattern MACRO = Pattern.compile("<macro\\b[^>]*?(/>|>.*?</macro>)", Pattern.DOTALL);
    private static final Pattern MACRO_VALUE = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    private static final Pattern API_LEVEL = Pattern.compile("-v(\\d+)$");
    private static final int FRAMEWORK_API = 29;
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>");
    private static final Pattern ANDROID_ATTR_REF = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
    private static final Pattern FRAMEWORK_ATTR = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
    private static final Set<String> FRAMEWORK_ATTRS = new HashSet<>();
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]);
        Path out = Path.of(args[1]);
        Matcher fa = FRAMEWORK_ATTR.matcher(Files.readString(Path.of(args[2]), StandardCharsets.UTF_8));
        while (fa.find()) FRAMEWORK_ATTRS.add(fa.group(1));
        StringBuilder resArgs = new StringBuilder();
        TreeSet<String> packages = new TreeSet<>();
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().forEach(libs::add);
        }
        for (Path lib : libs) {
            String name = lib.getFileName().toString();
            if (name.startsWith("com.android.support_")) continue;
            Path res = lib.resolve("res");
            Path target = out.resolve(name).resolve("res");
            Map<String, String> macros = macros(res);
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path t = target.resolve(res.relativize(f).toString());
                    if (newerThanFramework(res.relativize(f))) continue;
                    if (Files.isDirectory(f)) {
                        Files.createDirectories(t);
                    } else if (f.toString().endsWith(".xml")) {
                        boolean values = f.getParent().getFileName().toString().startsWith("values");
                        String xml = expand(Files.readString(f, StandardCharsets.UTF_8), macros);
                        Files.writeString(t, values ? rewrite(xml) : xml.replace("\"@id/", "\"@+id/"), StandardCharsets.UTF_8);
                    } else {
                        Files.copy(f, t);
                    }
                }
            }
            resArgs.append(" -S ").append(target.toAbsolutePath());
            Path manifest = lib.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Files.writeString(out.resolve("res-args.txt"), resArgs.toString().trim());
        Files.writeString(out.resolve("packages.txt"), String.join("\n", packages) + "\n");
    }

    /** A folder for API levels above the framework resources that aapt links against (29). */
    private static boolean newerThanFramework(Path relative) {
        Matcher m = API_LEVEL.matcher(relative.getName(0).toString());
        return m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API;
    }

    /** The library's macros (name to value), as aapt2 substitutes them where @macro/name stands. */
    private static Map<String, String> macros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = MACRO_VALUE.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        return macros;
    }

    private static String expand(String xml, Map<String, String> macros) {
        for (int round = 0; round < 5 && xml.contains("@macro/"); round++) {
            xml = MACRO_REF.matcher(xml).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        return xml;
    }

    private static String rewrite(String xml) {
        xml = MACRO.matcher(xml).replaceAll("");
        xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        xml = ANDROID_ATTR_REF.matcher(xml).replaceAll(m -> FRAMEWORK_ATTRS.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        return ANDROID_ATTR_FORMAT.matcher(xml).replaceAll("<attr name=\"$1\"");
    }
}
