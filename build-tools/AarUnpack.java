/*
 * main walks the class-path entries in the file named by args[0] and, for each .aar, sends its
 * code jars through unjar and copies its resource files itself. Every artifact's classes land in
 * one shared folder, so a class found in two archives ends up as the copy written last. An empty
 * marker under META-INF/aars in the class folder is created only after an archive has been fully
 * copied. Reruns therefore skip finished archives and redo any that failed partway.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper: Maven puts no AAR on a class path. For each AAR listed in the class-path file
 * (args[0]) this unpacks classes.jar and libs/*.jar into the class folder (args[2]), and keeps
 * res/, AndroidManifest.xml and R.txt under args[1]/<artifact folder> for the resource step.
 */
public class AarUnpack {
    public static void main(String[] args) throws IOException {
        String list = Files.readString(Path.of(args[0])).trim();
        Path resRoot = Path.of(args[1]);
        Path classes = Path.of(args[2]);
        Files.createDirectories(classes);
        for (String entry : list.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            Path aar = Path.of(entry);
            // The artifact folder name is the grandparent folder plus the file name without .aar:
            // for a/b/c/d.aar it is b__d.
            String name = aar.getParent().getParent().getFileName() + "__" + aar.getFileName().toString().replace(".aar", "");
            Path out = resRoot.resolve(name);
            Path done = classes.resolve("META-INF/aars/" + name);
            if (Files.exists(done)) continue;
            Files.createDirectories(out);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path target = out.resolve(n).normalize();
                        // Drops any entry whose name uses .. to point outside the artifact folder.
                        if (!target.startsWith(out.normalize())) continue;
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Files.createDirectories(done.getParent());
            Files.createFile(done);
        }
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so directories and META-INF files are skipped, except
            // .kotlin_module files, which are kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            Path target = classes.resolve(n).normalize();
            // Same containment check as for resources, against the shared class folder.
            if (!target.startsWith(classes)) continue;
            Files.createDirectories(target.getParent());
            // Copies only the current entry, because the stream stops at each entry's end; the
            // caller closes the underlying stream.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
