import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generates view-binding classes (XxxBinding) from layout files, the way Android's build does.
 *
 * <pre>java build/ViewBindingGen.java &lt;res-dir&gt; &lt;out-dir&gt; &lt;package&gt; [&lt;R package&gt;]</pre>
 *
 * One class per layout: item_foo.xml gives ItemFooBinding with public final fields for the views
 * that have an android:id (typed by their tag; an include with an id is typed by the included
 * layout's binding), getRoot(), bind(View) and inflate(LayoutInflater[, ViewGroup, boolean]) (a
 * merge layout gets inflate(LayoutInflater, ViewGroup) only).
 *
 * The class goes into &lt;package&gt;, or into each package named (space separated) by the root
 * element's tools:viewBindingPackage, where the code imports the binding from other packages.
 * tools:viewBindingIgnore="true" skips a layout, as in Android's build. The R class used for ids
 * and layouts is &lt;R package&gt;.R, by default the package of &lt;res-dir&gt;/../AndroidManifest.xml.
 */
public final class ViewBindingGen {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String TOOLS = "http://schemas.android.com/tools";

    private record ViewRef(String id, String field, String type, String includeLayout) {}

    private record Layout(String name, String rootType, boolean merge, boolean ignore, List<String> packages,
            Map<String, ViewRef> views) {}

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java ViewBindingGen.java <res-dir> <out-dir> <package> [<R package>]");
            System.exit(2);
        }
        File resDir = new File(args[0]);
        Path outDir = Path.of(args[1]);
        String defaultPackage = args[2];
        String rPackage = args.length > 3 ? args[3] : manifestPackage(new File(resDir.getParentFile(), "AndroidManifest.xml"));

        Map<String, Layout> layouts = new TreeMap<>();
        File[] dirs = resDir.listFiles((d, n) -> n.equals("layout") || n.startsWith("layout-"));
        if (dirs == null) {
            throw new IOException("no resource directory " + resDir);
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
            if (files == null) {
                continue;
            }
            Arrays.sort(files);
            for (File f : files) {
                String name = f.getName().substring(0, f.getName().length() - 4);
                Layout parsed = parse(name, f, defaultPackage);
                Layout known = layouts.get(name);
                if (known == null) {
                    layouts.put(name, parsed);
                } else {
                    // Other configurations add their views; the first definition keeps the types.
                    // A view that some configuration lacks is optional.
                    for (String id : known.views().keySet()) {
                        if (!parsed.views().containsKey(id)) {
                            optionalIds.computeIfAbsent(name, k -> new TreeSet<>()).add(id);
                        }
                    }
                    for (String id : parsed.views().keySet()) {
                        if (!known.views().containsKey(id)) {
                            optionalIds.computeIfAbsent(name, k -> new TreeSet<>()).add(id);
                        }
                    }
                    parsed.views().forEach(known.views()::putIfAbsent);
                }
            }
        }
        int count = 0;
        for (Layout layout : layouts.values()) {
            if (layout.ignore()) {
                continue;
            }
            for (String pkg : layout.packages()) {
                String cls = className(layout.name());
                String src = generate(layout, pkg, cls, rPackage, layouts);
                Path file = outDir.resolve(pkg.replace('.', File.separatorChar)).resolve(cls + ".java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, src, StandardCharsets.UTF_8);
                count++;
            }
        }
        System.out.println("ViewBindingGen: wrote " + count + " binding classes to " + outDir);
    }

    private static String manifestPackage(File manifest) throws Exception {
        Document doc = newBuilder().parse(manifest);
        String pkg = doc.getDocumentElement().getAttribute("package");
        if (pkg.isEmpty()) {
            throw new IOException("no package in " + manifest);
        }
        return pkg;
    }

    private static javax.xml.parsers.DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    private static Layout parse(String name, File file, String defaultPackage) throws Exception {
        Element root = newBuilder().parse(file).getDocumentElement();
        boolean merge = root.getTagName().equals("merge");
        boolean ignore = "true".equals(root.getAttributeNS(TOOLS, "viewBindingIgnore"));
        String pk = root.getAttributeNS(TOOLS, "viewBindingPackage").trim();
        List<String> packages = pk.isEmpty() ? List.of(defaultPackage) : Arrays.asList(pk.split("\\s+"));
        Map<String, ViewRef> views = new LinkedHashMap<>();
        collect(root, views);
        String rootId = idOf(root.getAttributeNS(ANDROID, "id"));
        if (rootId != null && !merge) {
            rootIds.putIfAbsent(name, rootId);
        }
        return new Layout(name, merge ? "android.view.View" : viewType(root), merge, ignore, packages, views);
    }

    private static void collect(Element e, Map<String, ViewRef> views) {
        String id = idOf(e.getAttributeNS(ANDROID, "id"));
        if (id != null && !views.containsKey(id) && !e.getTagName().equals("fragment")) {
            String include = e.getTagName().equals("include") ? e.getAttribute("layout").replaceFirst("^@layout/", "") : null;
            views.put(id, new ViewRef(id, fieldName(id), include == null ? viewType(e) : null, include));
        }
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (n instanceof Element child) {
                collect(child, views);
            }
        }
    }

    private static String idOf(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        Matcher m = Pattern.compile("^@\\+?(?:[\\w.]+:)?id/(\\w+)$").matcher(value);
        return m.matches() ? m.group(1) : null;
    }

    private static String viewType(Element e) {
        String tag = e.getTagName();
        if (tag.equals("view")) {
            tag = e.getAttribute("class");
        }
        if (tag.contains(".")) {
            return tag;
        }
        switch (tag) {
            case "View":
            case "ViewStub":
            case "SurfaceView":
            case "TextureView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                return "android.widget." + tag;
        }
    }

    static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }

    static String fieldName(String id) {
        StringBuilder sb = new StringBuilder();
        for (String part : id.split("_")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() == 0) {
                // The first part keeps its case: @+id/ButtonCancel gives the field ButtonCancel.
                sb.append(part);
            } else {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }

    private static String includeType(String layoutName, String pkg, Map<String, Layout> layouts) {
        Layout inc = layouts.get(layoutName);
        if (inc == null || inc.ignore()) {
            return null;
        }
        String p = inc.packages().contains(pkg) ? pkg : inc.packages().get(0);
        return p + "." + className(layoutName);
    }

    private static String generate(Layout l, String pkg, String cls, String rPackage, Map<String, Layout> layouts) {
        String r = rPackage + ".R";
        List<String[]> fields = new ArrayList<>(); // {type, field, id, kind}
        for (ViewRef v : l.views().values()) {
            if (v.includeLayout() != null) {
                String t = includeType(v.includeLayout(), pkg, layouts);
                fields.add(t == null ? new String[] {"android.view.View", v.field(), v.id(), "view"}
                        : new String[] {t, v.field(), v.id(), "include"});
            } else {
                fields.add(new String[] {v.type(), v.field(), v.id(), "view"});
            }
        }
        StringBuilder s = new StringBuilder();
        s.append("// Generated by build/ViewBindingGen.java from res/layout/").append(l.name()).append(".xml. Do not edit.\n");
        s.append("package ").append(pkg).append(";\n\n");
        s.append("import android.view.LayoutInflater;\n");
        s.append("import android.view.View;\n");
        s.append("import android.view.ViewGroup;\n");
        s.append("import androidx.annotation.NonNull;\n");
        s.append("import androidx.annotation.Nullable;\n");
        s.append("import androidx.viewbinding.ViewBinding;\n");
        s.append("import androidx.viewbinding.ViewBindings;\n\n");
        s.append("public final class ").append(cls).append(" implements ViewBinding {\n");
        s.append("  @NonNull\n  private final ").append(l.rootType()).append(" rootView;\n\n");
        for (String[] f : fields) {
            s.append("  ").append(isOptional(l, f[2]) ? "@Nullable" : "@NonNull")
                    .append("\n  public final ").append(f[0]).append(' ').append(f[1]).append(";\n\n");
        }
        // constructor
        s.append("  private ").append(cls).append("(@NonNull ").append(l.rootType()).append(" rootView");
        for (String[] f : fields) {
            s.append(", ").append(isOptional(l, f[2]) ? "@Nullable " : "@NonNull ").append(f[0]).append(' ').append(f[1]);
        }
        s.append(") {\n    this.rootView = rootView;\n");
        for (String[] f : fields) {
            s.append("    this.").append(f[1]).append(" = ").append(f[1]).append(";\n");
        }
        s.append("  }\n\n");
        s.append("  @Override\n  @NonNull\n  public ").append(l.rootType()).append(" getRoot() {\n    return rootView;\n  }\n\n");
        if (l.merge()) {
            s.append("  @NonNull\n  public static ").append(cls)
                    .append(" inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n");
            s.append("    if (parent == null) {\n      throw new NullPointerException(\"parent\");\n    }\n");
            s.append("    inflater.inflate(").append(r).append(".layout.").append(l.name()).append(", parent);\n");
            s.append("    return bind(parent);\n  }\n\n");
        } else {
            s.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n");
            s.append("    return inflate(inflater, null, false);\n  }\n\n");
            s.append("  @NonNull\n  public static ").append(cls)
                    .append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n");
            s.append("    View root = inflater.inflate(").append(r).append(".layout.").append(l.name()).append(", parent, false);\n");
            s.append("    if (attachToParent) {\n      parent.addView(root);\n    }\n");
            s.append("    return bind(root);\n  }\n\n");
        }
        s.append("  @NonNull\n  public static ").append(cls).append(" bind(@NonNull View rootView) {\n");
        if (fields.isEmpty()) {
            s.append("    if (rootView == null) {\n      throw new NullPointerException(\"rootView\");\n    }\n");
            s.append("    return new ").append(cls).append("(").append(castRoot(l)).append(");\n  }\n}\n");
            return s.toString();
        }
        s.append("    // The body of this method is generated in a way you would not otherwise write.\n");
        s.append("    // This is done to optimize the compiled bytecode for size and performance.\n");
        s.append("    int id;\n    missingId: {\n");
        boolean required = false;
        for (String[] f : fields) {
            s.append("      id = ").append(r).append(".id.").append(f[2]).append(";\n");
            boolean rootHasId = !l.merge() && isRootId(l, f[2]);
            if (rootHasId) {
                s.append("      ").append(f[0]).append(' ').append(f[1]).append(" = (").append(f[0]).append(") rootView;\n");
            } else if (f[3].equals("include")) {
                s.append("      View ").append(f[1]).append(" = ViewBindings.findChildViewById(rootView, id);\n");
                if (!isOptional(l, f[2])) {
                    required = true;
                    s.append("      if (").append(f[1]).append(" == null) {\n        break missingId;\n      }\n");
                }
                s.append("      ").append(f[0]).append(" binding_").append(f[1]).append(" = ")
                        .append(isOptional(l, f[2]) ? f[1] + " == null ? null : " : "").append(f[0])
                        .append(".bind(").append(f[1]).append(");\n");
            } else {
                s.append("      ").append(f[0]).append(' ').append(f[1]).append(" = ViewBindings.findChildViewById(rootView, id);\n");
                if (!isOptional(l, f[2])) {
                    required = true;
                    s.append("      if (").append(f[1]).append(" == null) {\n        break missingId;\n      }\n");
                }
            }
            s.append("\n");
        }
        s.append("      return new ").append(cls).append("(").append(castRoot(l));
        for (String[] f : fields) {
            s.append(", ").append(f[3].equals("include") && !isRootId(l, f[2]) ? "binding_" + f[1] : f[1]);
        }
        s.append(");\n    }\n");
        if (required) {
            s.append("    String missingId = rootView.getResources().getResourceName(id);\n");
            s.append("    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n");
        }
        s.append("  }\n}\n");
        return s.toString();
    }

    private static boolean isOptional(Layout l, String id) {
        return optionalIds.getOrDefault(l.name(), Set.of()).contains(id);
    }

    private static boolean isRootId(Layout l, String id) {
        return id.equals(rootIds.get(l.name()));
    }

    private static String castRoot(Layout l) {
        return l.rootType().equals("android.view.View") ? "rootView" : "(" + l.rootType() + ") rootView";
    }

    /** Layout name to the id set on its root element (that field is the root itself). */
    private static final Map<String, String> rootIds = new TreeMap<>();

    /** Layout name to the ids that some of its configurations lack (those fields are nullable). */
    private static final Map<String, Set<String>> optionalIds = new TreeMap<>();
}
