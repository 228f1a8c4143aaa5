/*
 * Unpacks library archives into class folders and drives aapt to generate R sources and a packaged
 * resource table. main reads two path lists and drops from the test list anything already in the
 * main list. It unpacks each main archive into classes while collecting its res folder and
 * manifest package, then unpacks test-only archives into test-classes. The collected folders,
 * packages and output paths are appended to one aapt command, which runs last; a nonzero exit ends
 * the JVM with status 1.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java tools/PrepareAndroid.java BASEDIR TARGET).
 * Maven resolves AARs but puts none on a class path, so this unpacks the classes of the AARs
 * listed in TARGET/aar/main.txt into TARGET/classes (test-only AARs into TARGET/test-classes)
 * and runs Debian's aapt over the app's and the AARs' resources, which writes the R classes and
 * the resource table Robolectric loads.
 */
public class PrepareAndroid {

    /**
     * Captures the manifest's package attribute value, e.g. package="a.b" yields a.b.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        List<Path> main = listed(target.resolve("aar/main.txt"));
        Set<Path> testOnly = new LinkedHashSet<>(listed(target.resolve("aar/test.txt")));
        // Removing overlaps means an archive named in both lists is unpacked once, into classes
        // only.
        testOnly.removeAll(main);

        // -m makes aapt write R sources into package folders; --auto-add-overlay lets the later -S
        // folders add resources the app's own folder lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : main) {
            Path dir = unpack(aar, target.resolve("aar"), target.resolve("classes"));
            Path res = dir.resolve("res");
            // Ids are rewritten in place before aapt reads this folder.
            if (Files.isDirectory(res)) {
                fixIds(res);
                command.add("-S");
                command.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // Only archives with a nonempty R.txt contribute a package, and aapt writes an extra R
            // class for each; the LinkedHashSet collapses duplicates and keeps main.txt order.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        for (Path aar : testOnly) {
            unpack(aar, target.resolve("aar"), target.resolve("test-classes"));
        }

        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("android/resources.ap_");
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        command.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rDir.toString(), "--extra-packages", String.join(":", packages),
                "-F", apk.toString()));
        // inheritIO sends aapt's output and errors to this process's console.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            System.exit(1);
        }
    }

    static List<Path> listed(Path file) throws IOException {
        // A missing file reads as empty text, which yields no paths.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        List<Path> paths = new ArrayList<>();
        // Splits on the platform path separator, so on Unix "a.aar:b.aar" gives two paths; empty
        // segments are dropped.
        for (String p : text.split(java.io.File.pathSeparator)) {
            if (!p.isEmpty()) {
                paths.add(Path.of(p));
            }
        }
        return paths;
    }

    /** Unzips the AAR into its own folder and its classes.jar and libs/*.jar into classes. */
    static Path unpack(Path aar, Path aarRoot, Path classes) throws IOException {
        // The folder name is the file name minus a trailing .aar, e.g. core.aar unpacks to
        // aarRoot/core.
        Path dir = aarRoot.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        unzip(Files.newInputStream(aar), dir);
        // classes.jar comes first and is skipped below if absent; a later jar overwrites
        // same-named entries from earlier ones.
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(Files.newInputStream(jar), classes);
            }
        }
        return dir;
    }

    static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Normalizing before the startsWith check drops entries whose names climb out of
                // the target, like ../x; META-INF entries are skipped too.
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                }
            }
        }
    }

    /** aapt v1 wants <item type="id" name="x"/> where newer libraries write <id name="x"/>. */
    static void fixIds(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            // Only .xml files in folders whose name starts with values are read, e.g.
            // values-v21/ids.xml.
            for (Path f : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString()
                    .startsWith("values") && p.toString().endsWith(".xml"))::iterator) {
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                String fixed = xml.replace("<id name=", "<item type=\"id\" name=");
                // A file is written back only when a replacement changed it.
                if (!fixed.equals(xml)) {
                    Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }
}
