/*
 * Prepares Android resources so the app's tests can run under Robolectric, driven by the build as
 * a plain Java program. It reads the colon-separated AAR lists for the main and test scopes,
 * unpacks each AAR into target/aar only when the archive is newer than its stamp, and copies its
 * jars' classes into target/classes or target/test-classes. The main scope's res folders and R.txt
 * files are also collected. When any input is newer than resources.ap_, or the app's R.class is
 * missing, aapt runs once to build the resource package, the app's R, the extra packages' R and a
 * combined R.txt. Each remaining library then gets an R rebuilt from that R.txt, and all R sources
 * are compiled. The test_config.properties file is rewritten on every run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;
import javax.tools.*;

/** pom, generate-sources, cwd = project: java tools/AndroidResources.java EXTRA_PKGS(a:b:c). Unpacks the AARs of
 *  target/aars-{main,test}.txt, copies their classes to target/(test-)classes, runs aapt v1 (resources.ap_, full R
 *  for app + EXTRA_PKGS), writes per-AAR R from its R.txt, compiles all R, writes Robolectric's test_config. */
public class AndroidResources {
  /**
   * The aapt binary comes from the AAPT environment variable, or from the PATH when it is unset.
   */
  static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");
  static final String FRAMEWORK = System.getenv().getOrDefault("FRAMEWORK_RES",
      "/usr/share/android-framework-res/framework-res.apk");

  public static void main(String[] args) throws Exception {
    File t = new File("target").getAbsoluteFile(), manifest = new File("src/main/AndroidManifest.xml").getAbsoluteFile();
    File res = new File("src/main/res").getAbsoluteFile(), assets = new File("src/main/assets").getAbsoluteFile(), gen = new File(t, "generated-sources/r");
    File apk = new File(t, "resources.ap_"), classes = new File(t, "classes");
    String app = pkg(manifest);
    // A missing first argument gives an empty list, and blank pieces are dropped, so "a::b" yields
    // [a, b].
    List<String> extra = Arrays.stream(args.length > 0 ? args[0].split(":") : new String[0]).filter(s -> !s.isBlank()).toList();
    // -m with -J writes R.java into package folders under gen, and --output-text-symbols writes
    // the combined R.txt into target. The app's res is the first -S.
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", manifest.getPath(), "-I", FRAMEWORK, "-J", gen.getPath(), "-F", apk.getPath(),
        "--output-text-symbols", t.getPath(), "-S", res.getPath()));
    // Maps each library package to its R.txt in the order the AARs were listed.
    Map<String, File> libRTxt = new LinkedHashMap<>();
    if (assets.isDirectory()) cmd.addAll(List.of("-A", assets.getPath()));
    // Missing res or assets folders count as time 0. This value is compared with resources.ap_ to
    // decide whether aapt must run again.
    long newest = Math.max(manifest.lastModified(), Math.max(newest(res.toPath()), newest(assets.toPath())));
    for (String scope : List.of("main", "test")) {
      // Entries that are not .aar files, such as plain jars, are skipped here.
      for (String path : Files.readString(new File(t, "aars-" + scope + ".txt").toPath()).trim().split(":")) {
        if (!path.endsWith(".aar")) continue;
        File aar = new File(path), dir = new File(t, "aar/" + aar.getName().replace(".aar", ""));
        File stamp = new File(dir, ".unpacked");
        // A missing stamp reads as time 0, so the first run always unpacks. Later runs unpack
        // again only when the AAR is newer than its stamp.
        if (stamp.lastModified() < aar.lastModified()) {
          unzip(aar, dir, n -> true);
          fixForAapt1(new File(dir, "res"));
          Files.writeString(stamp.toPath(), path);
        }
        // The stamp's time feeds into newest, so a freshly unpacked AAR forces aapt to run again.
        newest = Math.max(newest, stamp.lastModified());
        List<File> jars = new ArrayList<>(List.of(new File(dir, "classes.jar")));
        File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) jars.addAll(List.of(libs));
        // The isFile check skips an AAR that has no classes.jar.
        for (File jar : jars) if (jar.isFile())
          unzip(jar, scope.equals("main") ? classes : new File(t, "test-classes"), n -> !n.equals("META-INF/MANIFEST.MF"));
        // Test-scope AARs add only classes, never resources or an R class.
        if (!scope.equals("main")) continue;
        if (new File(dir, "res").isDirectory()) cmd.addAll(List.of("-S", new File(dir, "res").getPath())); // first wins
        File rTxt = new File(dir, "R.txt");
        // A missing R.txt has length 0 and is skipped. putIfAbsent keeps the first AAR that
        // declares a package.
        if (rTxt.length() > 0) libRTxt.putIfAbsent(pkg(new File(dir, "AndroidManifest.xml")), rTxt);
      }
    }
    if (apk.lastModified() < newest || !new File(classes, app.replace('.', '/') + "/R.class").isFile()) {
      // The extra packages get their R from aapt itself, not from writeLibraryR.
      if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
      // Clearing gen stops R sources left from earlier runs from being compiled, because compile
      // walks the whole folder.
      deleteRecursively(gen);
      gen.mkdirs();
      Process p;
      // Failing to start the process means aapt was not found, so the message names the packages
      // that provide it.
      try { p = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
      catch (IOException e) { throw new IOException("apt-get install aapt android-framework-res", e); }
      // The merged output is read to the end before waitFor, so a full pipe cannot stall aapt.
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0) throw new IOException("aapt failed:\n" + String.join(" ", cmd) + "\n" + out);
      Map<String, String> ids = new HashMap<>(); // "attr colorPrimary" -> "int 0x7f03..."
      for (String line : Files.readAllLines(new File(t, "R.txt").toPath())) {
        // With a limit of 4, the line "int attr colorPrimary 0x7f030001" splits into the Java
        // type, resource type, name and value. A styleable line "int[] styleable X { 0x1, 0x2 }"
        // keeps its whole brace list in field 3.
        String[] f = line.split(" ", 4);
        if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
      }
      // Packages aapt has already generated are removed here, so no R class is written twice.
      libRTxt.keySet().removeAll(extra);
      libRTxt.remove(app);
      for (Map.Entry<String, File> lib : libRTxt.entrySet()) writeLibraryR(lib.getKey(), lib.getValue(), ids, gen);
      compile(gen, classes);
    }
    File cfg = new File(t, "test-classes/com/android/tools/test_config.properties");
    cfg.getParentFile().mkdirs();
    Files.writeString(cfg.toPath(), "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
        + "\nandroid_custom_package=" + app + "\n");
  }

  static String pkg(File manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest.toPath()));
    if (!m.find()) throw new IOException("no package= in " + manifest);
    return m.group(1);
  }

  /** As AGP does: the library's R.txt names, the app's ids and styleable indexes. */
  static void writeLibraryR(String pkg, File rTxt, Map<String, String> ids, File gen) throws IOException {
    // A TreeMap keeps the nested classes sorted by resource type.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : Files.readAllLines(rTxt.toPath())) {
      String[] f = line.split(" ", 4);
      // A library name missing from the app's table is dropped. Names that are found take the
      // app's final value in place of the library's own.
      String v = f.length == 4 ? ids.get(f[1] + " " + f[2]) : null;
      // The value starts after the first space. "int 0x7f030001" gives "int colorPrimary =
      // 0x7f030001;", and "int[] { 0x1, 0x2 }" gives an int[] declared with "{ 0x1, 0x2 }".
      if (v != null) types.computeIfAbsent(f[1], k -> new StringBuilder()).append("public static final ")
          .append(v.startsWith("int[]") ? "int[] " : "int ").append(f[2]).append(" = ").append(v.substring(v.indexOf(' ') + 1)).append(";\n");
    }
    StringBuilder java = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
    types.forEach((type, body) -> java.append("public static final class ").append(type).append(" {\n").append(body).append("}\n"));
    File out = new File(gen, pkg.replace('.', '/') + "/R.java");
    out.getParentFile().mkdirs();
    Files.writeString(out.toPath(), java.append("}\n"));
  }

  static void compile(File src, File classes) throws IOException {
    List<File> files;
    try (Stream<Path> s = Files.walk(src.toPath())) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).toList(); }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      // The classes go straight into target/classes beside the app's classes, with annotation
      // processing turned off.
      List<String> opts = List.of("-d", classes.getPath(), "--release", "17", "-proc:none", "-nowarn");
      if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(files)).call())
        throw new IOException("compiling R.java failed");
    }
  }

  /** aapt v1 rejects a format on an android: attr in a declare-styleable (constraintlayout 2.x). */
  static void fixForAapt1(File res) throws IOException {
    if (!res.isDirectory()) return;
    try (Stream<Path> s = Files.walk(res.toPath())) {
      // Only files under folders whose names start with values are checked, such as values and
      // values-v21.
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList()) {
        // The two patterns handle a format written before or after the name. For example, <attr
        // name="android:layout_width" format="dimension"/> becomes <attr
        // name="android:layout_width"/>.
        String text = Files.readString(f), fixed = text
            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
            .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
        if (!fixed.equals(text)) Files.writeString(f, fixed);
      }
    }
  }

  static void unzip(File zip, File dest, java.util.function.Predicate<String> keep) throws IOException {
    // The canonical root lets the startsWith check compare paths with links and dot segments
    // resolved.
    Path root = dest.getCanonicalFile().toPath();
    try (ZipFile z = new ZipFile(zip)) {
      for (ZipEntry e : Collections.list(z.entries())) {
        Path out = root.resolve(e.getName()).normalize();
        // An entry whose normalized path lands outside dest stops the unpack. This check runs
        // before the keep filter, so every entry is checked.
        if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Files.createDirectories(out.getParent());
        // Existing files are replaced, so when jars hold the same class, the last one unpacked
        // wins.
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
  }

  /**
   * A missing folder gives 0. The walk includes the folder itself.
   */
  static long newest(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return 0;
    try (Stream<Path> s = Files.walk(dir)) { return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0); }
  }

  static void deleteRecursively(File f) {
    // listFiles gives null for a plain file or a missing path, so those are simply deleted. Failed
    // deletes are ignored.
    for (File c : Objects.requireNonNullElse(f.listFiles(), new File[0])) deleteRecursively(c);
    f.delete();
  }
}
