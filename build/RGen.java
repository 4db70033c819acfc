/*
 * Generates Java R classes for packages other than the app's, taking every id from the merged
 * R.txt. The merged file is parsed into a map from "type name" to {kind, value}. Symbols found in
 * the app's resources go to each package listed in r-packages.txt, and each library's R.txt
 * symbols go to its manifest package. addFrameworkAttrs rewrites styleable arrays and indices
 * inside that map, so it must run for every library before any R.java is written.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
    /**
     * Groups are kind (int or int[]), type, name and value; "int attr color 0x7f010001" becomes
     * key "attr color" with value {"int", "0x7f010001"}.
     */
    private static final Pattern LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$", Pattern.MULTILINE);
    /**
     * Groups 2 and 4 are the attributes before and after name, so an item's type="..." is found on
     * either side.
     */
    private static final Pattern NAMED = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|fraction|plurals|array|declare-styleable|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    private static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"(\\w+)\"");
    private static final Pattern REF = Pattern.compile("[@?](?:\\+)?(?:\\*)?(\\w+)/([\\w.]+)");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        // Insertion order follows the file, and the value arrays stay mutable so addFrameworkAttrs
        // can edit them in place.
        Map<String, String[]> merged = new LinkedHashMap<>();
        Matcher m = LINE.matcher(Files.readString(Path.of(args[0]), StandardCharsets.UTF_8));
        while (m.find()) merged.put(m.group(2) + " " + m.group(3), new String[] {m.group(1), m.group(4)});
        Path out = Path.of(args[4]);
        String app = args[5];

        // Computed once; each listed package copies it into its own TreeSet, so later library
        // additions do not leak between packages.
        Set<String> own = appSymbols(Path.of(args[1]), merged);
        Map<String, Set<String>> packages = new TreeMap<>();
        for (String p : Files.readAllLines(Path.of(args[2]))) {
            if (!p.isBlank() && !p.equals(app)) packages.computeIfAbsent(p.trim(), k -> new TreeSet<>()).addAll(own);
        }
        try (Stream<Path> libs = Files.list(Path.of(args[3]))) {
            for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
                Path rTxt = lib.resolve("R.txt");
                Path manifest = lib.resolve("AndroidManifest.xml");
                // A library needs both an R.txt and a manifest package.
                if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
                Matcher pm = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
                // A library in the app's own package is skipped, since the app's R already holds
                // its symbols.
                if (!pm.find() || pm.group(1).equals(app)) continue;
                // Shares the set when r-packages.txt already named this package, so app symbols
                // and library symbols merge.
                Set<String> symbols = packages.computeIfAbsent(pm.group(1), k -> new TreeSet<>());
                String libR = Files.readString(rTxt, StandardCharsets.UTF_8);
                Matcher lm = LINE.matcher(libR);
                while (lm.find()) symbols.add(lm.group(2) + " " + lm.group(3));
                // Each call can renumber a styleable's indices in merged, and later libraries see
                // those edits.
                addFrameworkAttrs(merged, libR);
            }
        }
        for (Map.Entry<String, Set<String>> e : packages.entrySet()) write(out, e.getKey(), e.getValue(), merged);
    }

    /**
     * Puts back a library styleable's framework attributes that Debian's framework resources lack (LibRes drops them
     * so that aapt links; library code still reads their fields): the library's R.txt gives their platform ids, which
     * join the styleable's array in order, and the indices of its other attributes follow.
     */
    private static void addFrameworkAttrs(Map<String, String[]> merged, String libR) {
        // Library styleables are split into arrays (name to id list) and index fields (name and
        // index).
        Map<String, List<Long>> libArrays = new HashMap<>();
        List<String[]> fields = new ArrayList<>();
        Matcher lm = LINE.matcher(libR);
        while (lm.find()) {
            if (!lm.group(2).equals("styleable")) continue;
            if (lm.group(1).equals("int[]")) libArrays.put(lm.group(3), ids(lm.group(4)));
            else fields.add(new String[] {lm.group(3), lm.group(4).trim()});
        }
        for (String[] f : fields) {
            int cut = f[0].lastIndexOf("_android_");
            // Only fields named like Foo_android_bar are handled, and only when the merged package
            // lacks that field.
            if (cut < 0 || merged.containsKey("styleable " + f[0])) continue;
            String styleable = f[0].substring(0, cut);
            List<Long> lib = libArrays.get(styleable);
            String[] array = merged.get("styleable " + styleable);
            // A zero id at that index of the library's array leaves nothing to insert.
            if (lib == null || array == null || lib.get(Integer.parseInt(f[1])) == 0) continue;
            List<Long> old = ids(array[1]);
            List<Long> now = new ArrayList<>(old);
            now.add(lib.get(Integer.parseInt(f[1])));
            // Sorting places the new id by value: {0x7f010001, 0x7f010002} plus 0x01010034 gives
            // {0x01010034, 0x7f010001, 0x7f010002}.
            Collections.sort(now);
            for (Map.Entry<String, String[]> e : merged.entrySet()) {
                String key = e.getKey();
                // The owner check stops fields of a longer styleable such as Foo_Bar from being
                // renumbered as fields of Foo.
                if (e.getValue()[0].equals("int") && key.startsWith("styleable " + styleable + "_")
                        && owner(merged, key).equals("styleable " + styleable)) {
                    // An old index is mapped through its id, so in the example above index 0
                    // (0x7f010001) becomes 1.
                    e.getValue()[1] = String.valueOf(now.indexOf(old.get(Integer.parseInt(e.getValue()[1].trim()))));
                }
            }
            merged.put("styleable " + f[0], new String[] {"int", String.valueOf(now.indexOf(lib.get(Integer.parseInt(f[1]))))});
            StringBuilder values = new StringBuilder("{ ");
            // A comma precedes every id but the first, because the builder holds only "{ " until
            // the first id is appended.
            for (Long id : now) values.append(values.length() > 2 ? ", " : "").append(String.format("0x%08x", id));
            // The array is shared with merged, so the next field of the same styleable starts from
            // this updated list.
            array[1] = values.append(" }").toString();
        }
    }

    private static List<Long> ids(String array) {
        List<Long> ids = new ArrayList<>();
        Matcher h = Pattern.compile("0x([0-9a-fA-F]+)").matcher(array);
        while (h.find()) ids.add(Long.parseLong(h.group(1), 16));
        return ids;
    }

    /** The styleable array that a field belongs to: the longest array name that prefixes it. */
    private static String owner(Map<String, String[]> merged, String field) {
        String best = "";
        // The loop visits each underscore in turn and later matches overwrite earlier ones, so
        // "Foo_Bar_baz" resolves to "Foo_Bar" when both Foo and Foo_Bar are arrays; with no match
        // the result is "".
        for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1)) {
            String[] v = merged.get(field.substring(0, i));
            if (v != null && v[0].equals("int[]")) best = field.substring(0, i);
        }
        return best;
    }

    /** The symbols that the app's resources define (by file, by name, by @+id) or refer to. */
    private static Set<String> appSymbols(Path res, Map<String, String[]> merged) throws IOException {
        Set<String> names = new TreeSet<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The type comes from the folder name before its first dash ("drawable-hdpi" gives
                // "drawable"), and the name is cut at the file's first dot.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (!dir.equals("values")) names.add(dir + " " + file.substring(0, file.indexOf('.')));
                if (!file.endsWith(".xml")) continue;
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                Matcher n = NAMED.matcher(xml);
                // Files outside values end this loop at once; they only add their file symbol and
                // references.
                while (n.find() && dir.equals("values")) {
                    String tag = n.group(1);
                    // Dots in names become underscores, as in R field names.
                    String name = n.group(3).replace('.', '_');
                    if (tag.equals("item")) {
                        Matcher t = TYPE_ATTR.matcher(n.group(2) + n.group(4));
                        // An item without a type attribute is counted as an attr.
                        names.add((t.find() ? t.group(1) : "attr") + " " + name);
                    } else if (tag.equals("declare-styleable")) {
                        // A declare-styleable brings in its array and every index field that
                        // merged lists under its prefix.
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
        // Only symbols the merged package actually has survive.
        names.retainAll(merged.keySet());
        return names;
    }

    private static void write(Path out, String pkg, Set<String> symbols, Map<String, String[]> merged) throws IOException {
        // The TreeMap orders the nested classes by type, and the sorted symbol set orders the
        // fields within each class.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : symbols) {
            String[] v = merged.get(key);
            // Library symbols missing from the merged package are dropped here.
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
        // The output path mirrors the package, e.g. a.b gives out/a/b/R.java.
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString(), StandardCharsets.UTF_8);
    }
}
