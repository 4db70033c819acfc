import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes the R classes of the packages other than the app's, with the ids of the merged resource
 * package, as Android's build does: a library's R holds the symbols of its own R.txt, and each of
 * the app's other R packages the symbols that the app's resources define or use.
 *
 * <pre>java build/RGen.java &lt;merged R.txt&gt; &lt;app res&gt; &lt;r-packages.txt&gt; &lt;unpacked-aar-dir&gt; &lt;out-dir&gt; &lt;app package&gt;</pre>
 *
 * The merged R.txt is aapt's --output-text-symbols for the app with the libraries' resources.
 * A symbol that the merged package lacks (a support-library resource that AndroidX replaced) is
 * left out.
 */
public final class RGen {
    private static final Pattern LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$", Pattern.MULTILINE);
    private static final Pattern NAMED = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|fraction|plurals|array|declare-styleable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    private static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"(\\w+)\"");
    private static final Pattern REF = Pattern.compile("[@?](?:\\+)?(?:\\*)?(\\w+)/([\\w.]+)");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, String[]> merged = new LinkedHashMap<>();
        Matcher m = LINE.matcher(Files.readString(Path.of(args[0]), StandardCharsets.UTF_8));
        while (m.find()) merged.put(m.group(2) + " " + m.group(3), new String[] {m.group(1), m.group(4)});
        Path out = Path.of(args[4]);
        String app = args[5];

        Set<String> own = appSymbols(Path.of(args[1]), merged);
        Map<String, Set<String>> packages = new TreeMap<>();
        for (String p : Files.readAllLines(Path.of(args[2]))) {
            if (!p.isBlank() && !p.equals(app)) packages.computeIfAbsent(p.trim(), k -> new TreeSet<>()).addAll(own);
        }
        try (Stream<Path> libs = Files.list(Path.of(args[3]))) {
            for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
                Path rTxt = lib.resolve("R.txt");
                Path manifest = lib.resolve("AndroidManifest.xml");
                if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
                Matcher pm = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                if (!pm.find() || pm.group(1).equals(app)) continue;
                Set<String> symbols = packages.computeIfAbsent(pm.group(1), k -> new TreeSet<>());
                Matcher lm = LINE.matcher(Files.readString(rTxt, StandardCharsets.UTF_8));
                while (lm.find()) symbols.add(lm.group(2) + " " + lm.group(3));
            }
        }
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) write(out, e.getKey(), e.getValue(), merged);
    }

    /** The symbols that the app's resources define (by file, by name, by @+id) or refer to. */
    private static Set<String> appSymbols(Path res, Map<String, String[]> merged) throws IOException {
        Set<String> names = new TreeSet<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (!dir.equals("values")) names.add(dir + " " + file.substring(0, file.indexOf('.')));
                if (!file.endsWith(".xml")) continue;
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                Matcher n = NAMED.matcher(xml);
                while (n.find() && dir.equals("values")) {
                    String tag = n.group(1);
                    String name = n.group(3).replace('.', '_');
                    if (tag.equals("item")) {
                        Matcher t = TYPE_ATTR.matcher(n.group(2) + n.group(4));
                        names.add((t.find() ? t.group(1) : "attr") + " " + name);
                    } else if (tag.equals("declare-styleable")) {
                        for (String key : merged.keySet()) {
                            if (key.equals("styleable " + name) || key.startsWith("styleable " + name + "_")) names.add(key);
                        }
                    } else {
                        names.add((tag.endsWith("array") ? "array" : tag) + " " + name);
                    }
                }
                Matcher r = REF.matcher(xml);
                while (r.find()) names.add(r.group(1) + " " + r.group(2).replace('.', '_'));
            }
        }
        names.retainAll(merged.keySet());
        return names;
    }

    private static void write(Path out, String pkg, Set<String> symbols, Map<String, String[]> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : symbols) {
            String[] v = merged.get(key);
            if (v == null) continue;
            String[] tn = key.split(" ");
            types.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("        public static ").append(v[0].equals("int") ? "final int " : "final int[] ")
                    .append(tn[1]).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder java = new StringBuilder("/* Generated by build/RGen.java from the merged resource package. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        java.append("}\n");
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString(), StandardCharsets.UTF_8);
    }
}
