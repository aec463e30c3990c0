/*
 * Runs the tool that adds a licence and an author in command mode over a temporary tree of three
 * Java files, then checks the destination tree. The licence becomes a block comment above package,
 * and the class comment gets exactly one @Author line in place of the old author. A file with no
 * class is not written and is listed in Main.ignoredClazzList. Further tests check that arguments
 * can come from a properties file under user.home, with the author from the command line taking
 * precedence, and that a missing licence file means nothing is written.
 */
package de.galtato.tools.code.addLicAut;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line job through {@link Main#main(String[])}.
 */
class MainCmdTest {

    @TempDir
    Path tmp;

    private String oldHome;
    private Path src;
    private Path dest;
    private Path lic;

    @BeforeEach
    void setUp() throws IOException {
        // user.home is pointed into the temporary folder so the configuration lookup reads the
        // test's own file, and tearDown restores the old value.
        oldHome = System.getProperty("user.home");
        System.setProperty("user.home", tmp.resolve("home").toString());
        src = tmp.resolve("src");
        dest = tmp.resolve("dest");
        lic = tmp.resolve("lic.txt");
        Files.writeString(lic, "Copyright 2026 Test\nGPL 3\n");
        // Foo has an import, a comment containing the word class, and a Javadoc with an author
        // that must be replaced.
        write("a/Foo.java", "package a;\n\nimport java.util.List;\n\n/**\n * Foo does things.\n * @author someone\n */\n"
                + "public class Foo {\n    // class in a comment\n    List<String> x;\n}\n");
        // Bar carries annotations, and the author comment must go above them.
        write("a/b/Bar.java", "package a.b;\n\n@Deprecated\n@SuppressWarnings(\"x\")\npublic class Bar {\n}\n");
        // NoClass declares no type, so it is expected to be skipped.
        write("a/b/NoClass.java", "package a.b;\n// nothing here\n");
    }

    @AfterEach
    void tearDown() {
        System.setProperty("user.home", oldHome);
    }

    /**
     * Creates the parent folders first so files in nested packages can be written.
     */
    private void write(String name, String code) throws IOException {
        Path f = src.resolve(name);
        Files.createDirectories(f.getParent());
        Files.writeString(f, code);
    }

    @Test
    void cmdModeAddsLicenceAndAuthorToEveryJavaFile() throws IOException {
        Main.main(new String[] { "-mode:cmd", "-src:" + src, "-dest:" + dest, "-licenceFile:" + lic, "-authorText:Jane Doe" });

        String licence = "/*\n * Copyright 2026 Test\n * GPL 3\n */\n";
        String foo = Files.readString(dest.resolve("a/Foo.java"));
        assertTrue(foo.startsWith(licence + "package a;\n\nimport java.util.List;\n"), foo);
        assertTrue(foo.contains(" * Foo does things.\n * @Author Jane Doe\n */\npublic class Foo {\n    // class in a comment\n"), foo);
        // Splitting with limit -1 keeps trailing parts, so the number of parts minus one is the
        // number of "@Author" matches, which must be exactly one.
        assertEquals(1, foo.split("@Author", -1).length - 1, foo);
        assertFalse(foo.contains("someone"), foo);

        String bar = Files.readString(dest.resolve("a/b/Bar.java"));
        assertTrue(bar.startsWith(licence + "package a.b;\n"), bar);
        assertTrue(bar.contains(" * @Author Jane Doe\n */\n@Deprecated\n@SuppressWarnings(\"x\")\npublic class Bar {"), bar);

        assertFalse(Files.exists(dest.resolve("a/b/NoClass.java")));
        // ignoredClazzList is a static field on Main and holds the destination path of each
        // skipped file.
        assertEquals(List.of(dest.resolve("a/b/NoClass.java").toString()), Main.ignoredClazzList);
    }

    @Test
    void argumentsAreReadFromTheConfigurationFile() throws IOException {
        // This path lies under the user.home that setUp set.
        Path cfg = tmp.resolve("home/.www-vendor-example/addLicAut/config/config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "www-vendor-example.addLicAut.sourceDirectory=" + src + "\n"
                + "www-vendor-example.addLicAut.destinationDirectory=" + dest + "\n"
                + "www-vendor-example.addLicAut.licenceFile=" + lic + "\n"
                + "www-vendor-example.addLicAut.textAuthor=From Config\n");

        // Source, destination and licence are not given here, so they must come from the
        // configuration file, while -authorText replaces the textAuthor from that file.
        Main.main(new String[] { "-mode:cmd", "-authorText:From Args" });

        String bar = Files.readString(dest.resolve("a/b/Bar.java"));
        assertTrue(bar.startsWith("/*\n * Copyright 2026 Test\n"), bar);
        assertTrue(bar.contains("@Author From Args\n"), bar);
    }

    @Test
    void missingLicenceFileWritesNothing() {
        Main.main(new String[] { "-mode:cmd", "-src:" + src, "-dest:" + dest, "-licenceFile:" + tmp.resolve("none.txt"),
                "-authorText:Jane Doe" });

        // Not even the destination folder is created.
        assertFalse(Files.exists(dest));
    }
}
