/*
 * Prepares a Maven build of an Android app from its AAR dependencies and sources, using only the
 * JDK plus an external aapt. main sets the shared base and target paths first, because every other
 * method resolves against them. It then runs the steps in a fixed order: unpacking classes,
 * compiling resources, relocating the annotation processor, copying sources and writing the test
 * configuration. resources gathers each library's symbols while it builds the aapt command, and
 * passes them to libraryRs only after aapt has written the app R. One routine, relocate, rewrites
 * both the unpacked ARouter classes and the processor jar.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (see pom.xml), JDK only.
 * 1. Unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes).
 * 2. Copies each AAR's res, with the rewrites Debian's aapt needs, and runs aapt: R for the app,
 *    the resource package target/app.ap_ that Robolectric loads, and an R per library package
 *    holding only the symbols of the library's R.txt.
 * 3. Copies src/main/java less the files named in build/left-out.txt into target/generated-sources/app.
 * 4. ARouter's api and compiler still name three android.support.v4 classes (Gradle apps get by through
 *    Jetifier): their class files are rewritten to the androidx names, and the rewritten compiler is
 *    installed into the local Maven repository for kapt (pom.xml, annotationProcessorPaths).
 */
public class Prepare {
    /**
     * Must match the package attribute of src/main/AndroidManifest.xml, because aapt writes the
     * app R under that package and libraryRs looks for it under this name's directory. It is also
     * the target of every generated library R field.
     */
    static final String APP = "com.android.bbctsuwm.zictsapple";
    /**
     * Passed to aapt with -I, so framework attributes and styles resolve without being packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Assigned only in main, and read by every other method, so none of them can run before main
     * has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project root and args[1] the local Maven repository. If either is
        // missing, the array access throws before anything is written.
        base = Paths.get(args[0]).toAbsolutePath();
        Path localRepo = Paths.get(args[1]);
        target = base.resolve("target");
        // Only AARs listed in aars-test.txt are unpacked. Membership in the runtime list then
        // decides between classes and test-classes, so the test list is expected to include every
        // runtime AAR as well.
        List<Path> runtime = aars("aars-runtime.txt"), all = aars("aars-test.txt");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        // contains compares Path objects, so a runtime AAR must be spelled identically in both
        // list files. Otherwise its classes land in test-classes.
        for (Path aar : all) unpackClasses(aar, runtime.contains(aar) ? classes : testClasses);
        // Only runtime AARs contribute resources and library R classes. Test-only AARs get classes
        // only.
        resources(runtime);
        installRelocatedCompiler(localRepo);
        sources();
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    /**
     * The file holds one line of paths joined by the platform path separator, for example
     * a.aar:b.aar on Unix.
     */
    static List<Path> aars(String file) throws IOException {
        String text = Files.readString(target.resolve(file)).trim();
        // Without this check, splitting an empty string would yield one empty path.
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackClasses(Path aar, Path into) throws IOException {
        // The stamp is keyed on the AAR file name alone and lives under target. An AAR is unpacked
        // once per clean build, and two AARs with the same file name share one stamp.
        Path stamp = target.resolve("aar-stamps").resolve(aar.getFileName() + ".done");
        if (Files.exists(stamp)) return;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Classes come from the AAR's classes.jar and from every jar under libs/. Other
                // entries, such as res or R.txt, are handled by resources.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Manifests and signatures under META-INF are dropped. Files ending in
                            // .kotlin_module are kept because the Kotlin compiler reads them to
                            // find a library's top-level declarations.
                            if (c.isDirectory() || (c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module"))) continue;
                            // An entry with the same name in a later jar or AAR overwrites the
                            // earlier file, because Files.write truncates by default.
                            Path out = into.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            byte[] data = jar.readAllBytes();
                            // Only ARouter's own classes are rewritten. Every other class file is
                            // copied byte for byte.
                            if (c.getName().startsWith("com/alibaba/android/arouter/") && c.getName().endsWith(".class")) data = relocate(data);
                            Files.write(out, data);
                        }
                    }
                }
            }
        }
        // The stamp is written only after every entry was written, so an unpack that throws
        // halfway is redone on the next run.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
    }

    // ---- resources ----

    static final Pattern VERSIONED = Pattern.compile("-v(\\d+)(-|$)");

    static void resources(List<Path> aars) throws Exception {
        Path resRoot = target.resolve("aar-res");
        // Resources are rebuilt from scratch on every run, unlike the stamped class unpacking.
        deleteTree(resRoot);
        // -m places R.java under package directories, -f overwrites the output package, and
        // --auto-add-overlay lets later -S directories add resources not declared earlier.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res");
        // The app's res is the first -S directory. aapt gives earlier directories precedence, so
        // app resources override library ones with the same name.
        if (Files.isDirectory(appRes)) command.addAll(List.of("-S", appRes.toString()));
        // Keyed by library package. AARs that share a package merge their symbols, and the TreeMap
        // makes libraryRs write packages in sorted order.
        Map<String, Set<String>> symbols = new TreeMap<>();
        // i advances for every AAR, including those without resources, so directory numbers follow
        // the runtime list position.
        int i = 0;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Path dir = resRoot.resolve(String.valueOf(i++));
                boolean hasRes = false;
                // Macros are collected per AAR. A macro defined in one library is never inlined
                // into another library's files.
                Map<String, String> macros = new HashMap<>();
                // Entries are filtered once and walked twice. The first pass collects every macro
                // before any file is rewritten, so a layout can use a macro defined in a values
                // file that comes later in the zip.
                List<ZipEntry> entries = Collections.list(zip.entries()).stream()
                        .filter(e -> !e.isDirectory() && e.getName().startsWith("res/")).collect(Collectors.toList());
                for (ZipEntry e : entries) {
                    if (!e.getName().endsWith(".xml") || !e.getName().startsWith("res/values")) continue;
                    // A duplicate macro name keeps the value seen last.
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2));
                }
                for (ZipEntry e : entries) {
                    // parts[1] is the resource folder, for example layout-v21 for
                    // res/layout-v21/item.xml.
                    String[] parts = e.getName().split("/");
                    Matcher v = VERSIONED.matcher(parts[1]);
                    // Folders qualified for API 30 or higher are skipped. Example: values-v31
                    // gives 31 and is dropped, while values-v21 and drawable-anydpi-v26 are kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    Path out = dir.resolve(e.getName());
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML is rewritten. Images and other binaries are copied unchanged.
                    if (e.getName().endsWith(".xml")) data = rewrite(parts[1], new String(data, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                    hasRes = true;
                }
                // hasRes stays false when every file was skipped by the version filter, and then
                // no -S is added for this AAR.
                if (hasRes) command.addAll(List.of("-S", dir.resolve("res").toString()));
                // A library R is produced only for AARs that carry both R.txt and a manifest.
                ZipEntry rtxt = zip.getEntry("R.txt"), manifest = zip.getEntry("AndroidManifest.xml");
                if (rtxt != null && manifest != null) {
                    Matcher p = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
                    // The first package attribute in the manifest names the library. A library
                    // declaring the app's own package gets no separate R.
                    if (p.find() && !p.group(1).equals(APP)) {
                        Set<String> set = symbols.computeIfAbsent(p.group(1), k -> new TreeSet<>());
                        // Each R.txt line is 'type class name value'. Example: 'int drawable icon
                        // 0x7f010000' becomes 'drawable icon', and 'int[] styleable Bar { ... }'
                        // becomes 'styleable Bar []'. Lines with fewer than three words are
                        // ignored.
                        for (String line : new String(zip.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            String[] w = line.trim().split(" ");
                            if (w.length >= 3) set.add(w[1] + " " + w[2] + (w[0].equals("int[]") ? " []" : ""));
                        }
                    }
                }
            }
        }
        Path assets = base.resolve("src/main/assets");
        // Assets are packaged into app.ap_ only when the app has an assets folder.
        if (Files.isDirectory(assets)) command.addAll(List.of("-A", assets.toString()));
        Path rDir = target.resolve("generated-sources/r");
        // Wiping the R directory keeps library R files from earlier runs, whose packages may no
        // longer be listed, out of the build.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -J receives R.java and -F the resource package that the test configuration points at.
        command.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("app.ap_").toString()));
        // inheritIO sends aapt's messages straight to the build output.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A nonzero exit stops the build here, before any library R is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Must follow aapt, because libraryRs parses the app R that aapt just wrote.
        libraryRs(rDir, symbols);
    }

    static String rewrite(String dir, String xml, Map<String, String> macros) {
        // Every @macro/name reference is replaced with the macro's text. An unknown macro is left
        // as written, because the default is the whole match. Example: macro m defined as
        // @dimen/gap turns @macro/m into @dimen/gap.
        Matcher macro = Pattern.compile("@macro/([\\w.]+)").matcher(xml);
        StringBuilder inlined = new StringBuilder();
        while (macro.find()) macro.appendReplacement(inlined, Matcher.quoteReplacement(macros.getOrDefault(macro.group(1), macro.group())));
        xml = macro.appendTail(inlined).toString();
        if (dir.startsWith("values")) {
            // Definitions are removed because their references were inlined above.
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Both the self-closing and the empty element form of an id declaration become an id
            // item.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Redeclared framework attributes lose their format, whether format comes after the
            // name or before it in the next rewrite.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // A dimen whose text ends in % becomes a fraction. Example: <dimen
            // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
            // name="w">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // Only this exact self-closing declaration is replaced, and it declares a local float
            // attribute named android_lStar.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
            // Outside values, every quoted @id/ reference becomes @+id/, so an id used before it
            // is declared is created instead of failing.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        // This check runs after the branch above, so colour files have already had their @id
        // references rewritten. Only files that set android:lStar are changed.
        if (dir.startsWith("color") && xml.contains("android:lStar=")) {
            xml = xml.replace("android:lStar=", "app:lStar=");
            // Only the first xmlns:android gets the app namespace inserted before it.
            if (!xml.contains("xmlns:app=")) xml = xml.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
        }
        return xml;
    }

    /** Writes an R per library package that refers to the app's R, for the symbols of the library's R.txt that the app's R holds. */
    static void libraryRs(Path rDir, Map<String, Set<String>> symbols) throws IOException {
        // The path follows APP, for example com/example/app/R.java for package com.example.app.
        Path appR = rDir.resolve(APP.replace('.', '/')).resolve("R.java");
        Set<String> present = new HashSet<>();
        // type holds the inner class most recently seen. This relies on each field line following
        // its class line, as in aapt's output.
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)"), field = Pattern.compile("public static final int(?:\\[\\])? (\\w+)");
        for (String line : Files.readAllLines(appR)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            // Entries look like 'drawable icon'. The regex also matches int[] fields, so styleable
            // arrays are recorded too.
            if (c.find()) type = c.group(1);
            else if (f.find()) present.add(type + " " + f.group(1));
        }
        for (Map.Entry<String, Set<String>> lib : symbols.entrySet()) {
            Map<String, List<String>> byType = new TreeMap<>();
            for (String s : lib.getValue()) {
                String[] w = s.split(" ");
                // Symbols the app R lacks are skipped. Example: 'styleable Bar []' is checked as
                // 'styleable Bar' and kept as 'Bar[]'.
                if (!present.contains(w[0] + " " + w[1])) continue;
                byType.computeIfAbsent(w[0], k -> new ArrayList<>()).add(w.length > 2 ? w[1] + "[]" : w[1]);
            }
            // An R.java is written for every library package, even when none of its symbols
            // matched. In that case the class is empty.
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    boolean array = name.endsWith("[]");
                    name = array ? name.substring(0, name.length() - 2) : name;
                    // Each field is assigned from the app R's field of the same type and name. An
                    // int[] field therefore refers to the same array object, not a copy.
                    sb.append("    public static final int").append(array ? "[] " : " ").append(name)
                            .append(" = ").append(APP).append(".R.").append(t.getKey()).append('.').append(name).append(";\n");
                }
                sb.append("  }\n");
            }
            Path out = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    // ---- ARouter: android.support.v4 to androidx ----

    static final Pattern SUPPORT = Pattern.compile("android([./])support\\1v4\\1app\\1(Fragment|ActivityCompat|ActivityOptionsCompat)(?![\\w$])");

    /**
     * The backreference makes the match use one separator throughout, so both dotted names and
     * slash names found in class files are rewritten. The lookahead leaves longer names alone,
     * such as FragmentActivity or Fragment$SavedState. Example: Landroid/support/v4/app/Fragment;
     * becomes Landroidx/fragment/app/Fragment;.
     */
    static String androidx(String s) {
        Matcher m = SUPPORT.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // Fragment moves to androidx.fragment.app, and the two compat classes move to
            // androidx.core.app.
            String pkg = m.group(2).equals("Fragment") ? "androidx.fragment.app." : "androidx.core.app.";
            // The target package takes the matched separator, so a slash name stays a slash name.
            m.appendReplacement(out, Matcher.quoteReplacement(pkg.replace(".", m.group(1)) + m.group(2)));
        }
        return m.appendTail(out).toString();
    }

    /** Rewrites the UTF-8 entries of a class file's constant pool. */
    static byte[] relocate(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of slots, so entries are read from slot 1 upward.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // readUTF and writeUTF use the same modified UTF-8 with a two-byte length as class
                // files, so a string can change length and the prefix is recomputed.
                case 1: out.writeUTF(androidx(in.readUTF())); continue;
                // Long and double constants occupy two slots, so the slot index skips one.
                case 5: case 6: size = 8; i++; break;
                // Integer, float, member references, name-and-type and dynamic entries have four
                // bytes of payload. Method handles have three, and the rest have two.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            out.write(in.readNBytes(size));
        }
        // Everything after the pool refers to constants by index, not by byte offset, so it is
        // copied unchanged even when strings changed length.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static void installRelocatedCompiler(Path localRepo) throws IOException {
        // The input jar name and the version are fixed, so the processor jar must be present under
        // target/processors with exactly this name.
        Path source = target.resolve("processors/arouter-compiler-1.5.2.jar");
        // The directory follows Maven's repository layout for group build.local, artifact
        // arouter-compiler-androidx, version 1.5.2. This matches the coordinates in the pom
        // written below.
        Path dir = localRepo.resolve("build/local/arouter-compiler-androidx/1.5.2");
        Files.createDirectories(dir);
        // There is no stamp here, so the jar is rebuilt and overwritten on every run.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(source));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(dir.resolve("arouter-compiler-androidx-1.5.2.jar")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                // A fresh entry keeps only the name, so sizes and checksums are recomputed for the
                // rewritten content.
                out.putNextEntry(new ZipEntry(e.getName()));
                // Non-class entries, such as service registration files, are copied unchanged.
                out.write(e.getName().endsWith(".class") ? relocate(data) : data);
            }
        }
        // The pom declares no dependencies, so resolving this artifact brings in only the jar
        // itself.
        Files.writeString(dir.resolve("arouter-compiler-androidx-1.5.2.pom"), "<project><modelVersion>4.0.0</modelVersion><groupId>build.local</groupId>"
                + "<artifactId>arouter-compiler-androidx</artifactId><version>1.5.2</version></project>\n");
    }

    // ---- sources ----

    static void sources() throws IOException {
        // Entries are trimmed. Lines that are blank or start with # are skipped.
        Set<String> leftOut = new HashSet<>();
        Path list = base.resolve("build/left-out.txt");
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) if (!line.isBlank() && !line.startsWith("#")) leftOut.add(line.trim());
        Path from = base.resolve("src/main/java"), to = target.resolve("generated-sources/app");
        // The copy is rebuilt on every run, so files that were deleted or newly left out do not
        // remain.
        deleteTree(to);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Entries are paths relative to the project root, such as src/main/java/a/B.java,
                // written with the platform separator.
                if (leftOut.contains(base.relativize(p).toString())) continue;
                Path out = to.resolve(from.relativize(p));
                Files.createDirectories(out.getParent());
                // Files.copy without replace options is used because the target tree was just
                // wiped.
                Files.copy(p, out);
            }
        }
    }

    /**
     * A missing directory is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order lists deeper paths before their parents, so each directory is empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
