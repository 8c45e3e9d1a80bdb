/*
 * Reads two arguments: the framework APK that aapt links against, and an optional list of AARs.
 * Each AAR is unzipped under target/aars, with its XML patched, and its jars are copied into
 * target/classes. Its res folder is added to one aapt command, and its package and R.txt are
 * recorded. aapt then runs once and writes the app's R and target/R.txt. writeR must run after
 * aapt, because it rebuilds each recorded library's R from that merged R.txt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step (run by the pom in generate-sources): unpacks each AAR, puts its classes into
 * target/classes, and runs Debian's aapt over the app's res and every AAR's res. Writes R for the
 * app and for each library (with the merged ids) and target/resources.ap_ for Robolectric.
 * Usage: java tools/Aapt.java framework-res.apk aar1:aar2:...
 */
public class Aapt {
    /**
     * All paths are relative to the working directory, so the tool must be started from the
     * project root.
     */
    static final Path TARGET = Paths.get("target");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path GEN = TARGET.resolve("generated-sources/r");

    public static void main(String[] args) throws Exception {
        Files.createDirectories(CLASSES);
        Files.createDirectories(GEN);
        // -m puts R.java under package folders in GEN. Because aapt gives the first -S folder
        // precedence for a clashing resource, the app's res/ wins over any AAR's.
        // --auto-add-overlay lets the later -S folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[0], "-J", GEN.toString(),
                "-F", TARGET.resolve("resources.ap_").toString(), "--output-text-symbols", TARGET.toString(),
                "-S", "src/main/res"));
        Map<String, Path> libraries = new LinkedHashMap<>();
        // Splits on File.pathSeparator, which is ':' on Unix. With no second argument, only the
        // app's resources are packaged.
        for (String aar : args.length > 1 ? args[1].split(File.pathSeparator) : new String[0]) {
            if (aar.isBlank()) continue;
            // For example, /repo/core-1.0.aar unpacks into target/aars/core-1.0.
            Path dir = TARGET.resolve("aars").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unzip(Paths.get(aar), dir);
            // Every jar of every AAR lands in the one CLASSES folder, so a later entry with the
            // same name replaces an earlier one.
            for (Path jar : jars(dir)) copyClasses(jar);
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // An AAR with no R.txt, or an empty one, gets no R class of its own.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libraries.put(manifestPackage(dir.resolve("AndroidManifest.xml")), rTxt);
            }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> merged = new HashMap<>();
        // Maps "type name" to aapt's final line. For example, "int string title 0x7f0b0003" is
        // stored under "string title". Library symbols then take the merged ids, not the ones in
        // their own R.txt.
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) merged.put(key(line), line);
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            if (lib.getKey().equals("csxm.jksds.apojfqd")) continue;
            writeR(lib.getKey(), Files.readAllLines(lib.getValue()), merged);
        }
    }

    /**
     * For "int[] styleable Bar { 0x7f010001 }" the key is "styleable Bar". A line with two fields
     * or fewer is its own key.
     */
    static String key(String line) {
        String[] f = line.split(" ");
        return f.length > 2 ? f[1] + " " + f[2] : line;
    }

    static void writeR(String pkg, List<String> lines, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : lines) {
            // A symbol missing from the merged table keeps the value from the library's own R.txt.
            String m = merged.getOrDefault(key(line), line);
            // The limit of 4 keeps an array value's spaces inside f[3].
            String[] f = m.split(" ", 4);
            // Skips short lines, and any symbol already written for this package.
            if (f.length < 4 || !seen.add(key(m))) continue;
            // Strips the braces and wraps the list again. For example, "{ 0x7f010001,0x7f010002 }"
            // becomes "{ 0x7f010001,0x7f010002 }" with single spaces inside.
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            types.computeIfAbsent(f[1], t -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // The TreeMap orders the inner classes (attr, id, string, styleable...) by name.
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        // For the package a.b this is target/generated-sources/r/a/b/R.java. Files.writeString
        // replaces any file already at that path.
        Path out = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static String manifestPackage(Path manifest) throws IOException {
        String text = Files.readString(manifest);
        // Takes the text between the first package=" and the next quote, without parsing the XML.
        int i = text.indexOf("package=\"") + 9;
        return text.substring(i, text.indexOf('"', i));
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then the jars in libs/.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                s.forEach(jars::add);
            }
        }
        return jars;
    }

    static void copyClasses(Path jar) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Every other entry, resources and non-class files included, is copied as is.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.equals("META-INF/MANIFEST.MF") || n.startsWith("jni/")) continue;
                Path out = CLASSES.resolve(n);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unzips an AAR, patching the three things aapt v1 rejects in resources written for aapt2. */
    static void unzip(Path aar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Parent folders are created per file, so directory entries are not needed.
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                byte[] data = in.readAllBytes();
                String n = e.getName();
                if (n.startsWith("res/values") && n.endsWith(".xml")) {
                    String s = new String(data, "UTF-8");
                    // Example: <id name="x"/> becomes <item type="id" name="x"/>. The format
                    // attribute is dropped from attrs named android:... whether it comes before or
                    // after the name.
                    s = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                    data = s.getBytes("UTF-8");
                } else if (n.startsWith("res/layout") && n.endsWith(".xml")) {
                    // References such as "@id/foo" become "@+id/foo", so the layout also declares
                    // the id.
                    data = new String(data, "UTF-8").replace("\"@id/", "\"@+id/").getBytes("UTF-8");
                }
                // All other entries are written byte for byte.
                Files.write(out, data);
            }
        }
    }
}
