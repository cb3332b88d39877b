/*
 * Builds a throwaway module once for all tests and then checks the evaluated project that the
 * tests share. The module holds a copy of versioning.gradle, a libs folder with two jars and one
 * text file, and a git repository whose single empty commit carries the tag 1.2.3. The tests read
 * that project's plugins, Android settings, publication coordinates and written POM, repository
 * URL and dependencies. A separate empty directory checks that evaluation fails and names
 * versioning.gradle.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.build.gradle.LibraryExtension;
import com.android.build.gradle.internal.dsl.BuildType;
import com.android.build.gradle.internal.dsl.DefaultConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.gradle.api.Project;
import org.gradle.api.artifacts.DependencySet;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.FileCollectionDependency;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.publish.PublishingExtension;
import org.gradle.api.publish.maven.MavenPublication;
import org.gradle.api.resources.MissingResourceException;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Evaluates the build script once, as BuildScriptRunner.main does, in a module dir with a tagged git repository. */
public class BuildScriptRunnerTest {
   /**
    * Created before evaluateModule and deleted after the last test; it holds both the "module" and
    * "empty" directories.
    */
   @ClassRule
   public static final TemporaryFolder folder = new TemporaryFolder();

   /**
    * Set once in evaluateModule and shared by every test, so no test may change the project.
    */
   private static File moduleDir;
   private static Project project;

   @BeforeClass
   public static void evaluateModule() throws Exception {
      // Canonical, so that it equals the canonicalized proguard path compared in
      // androidBlockConfiguresTheLibrary even when the temp path runs through a symlink.
      moduleDir = folder.newFolder("module").getCanonicalFile();
      // The relative path resolves against the JVM's working directory, so the tests must be run
      // from the directory holding versioning.gradle.
      Files.copy(new File("versioning.gradle").toPath(), new File(moduleDir, "versioning.gradle").toPath());
      File libs = new File(moduleDir, "libs");
      libs.mkdir();
      // notes.txt sits beside the jars so that declaresTheDependencies can check that only .jar
      // files become dependencies.
      for (String name : new String[] {"one.jar", "two.jar", "notes.txt"}) {
         new File(libs, name).createNewFile();
      }
      git("init", "-q");
      // --allow-empty is needed because nothing is staged; the tag on this only commit is the
      // 1.2.3 the publication test expects.
      git("commit", "-q", "--allow-empty", "-m", "first");
      git("tag", "1.2.3");
      project = BuildScriptRunner.evaluate(moduleDir);
      BuildScriptRunner.generatePoms(project);
   }

   private static void git(String... args) throws Exception {
      // The identity is passed per command, so commits work without a global git configuration; a
      // nonzero exit status fails the setup through assertEquals.
      List<String> command = new ArrayList<>(Arrays.asList("git", "-c", "user.name=test", "-c", "user.email=test@localhost"));
      command.addAll(Arrays.asList(args));
      assertEquals(0, new ProcessBuilder(command).directory(moduleDir).inheritIO().start().waitFor());
   }

   private static PublishingExtension publishing() {
      return project.getExtensions().getByType(PublishingExtension.class);
   }

   private static DependencySet dependencies(String configuration) {
      return project.getConfigurations().getByName(configuration).getDependencies();
   }

   @Test
   public void appliesThePlugins() {
      for (String id : new String[] {"com.android.library", "maven-publish", "signing"}) {
         assertTrue(id, project.getPluginManager().hasPlugin(id));
      }
   }

   @Test
   public void androidBlockConfiguresTheLibrary() throws Exception {
      LibraryExtension android = project.getExtensions().getByType(LibraryExtension.class);
      assertEquals("android-30", android.getCompileSdkVersion());
      assertEquals("30.0.3", android.getBuildToolsVersion());
      DefaultConfig config = android.getDefaultConfig();
      assertEquals(29, config.getMinSdkVersion().getApiLevel());
      assertEquals(30, config.getTargetSdkVersion().getApiLevel());
      assertEquals(Integer.valueOf(1), config.getVersionCode());
      assertEquals("androidx.test.runner.AndroidJUnitRunner", config.getTestInstrumentationRunner());
      BuildType release = android.getBuildTypes().getByName("release");
      assertFalse(release.isMinifyEnabled());
      List<File> proguardFiles = release.getProguardFiles();
      assertEquals(2, proguardFiles.size());
      // startsWith allows the default proguard file name to carry a suffix.
      assertTrue(proguardFiles.get(0).getName().startsWith("proguard-android.txt"));
      assertEquals(new File(moduleDir, "proguard-rules.pro"), proguardFiles.get(1).getCanonicalFile());
   }

   @Test
   public void aarPublicationTakesItsVersionFromTheTagAndWritesItsPom() throws Exception {
      MavenPublication aar = (MavenPublication) publishing().getPublications().getByName("aar");
      assertEquals("com.example:flubber:1.2.3", aar.getGroupId() + ":" + aar.getArtifactId() + ":" + aar.getVersion());
      String pom = new String(Files.readAllBytes(new File(moduleDir, "build/publications/aar/pom-default.xml").toPath()),
         StandardCharsets.UTF_8);
      // Each pattern requires artifactId, version and runtime scope in sequence with only
      // whitespace between tags, e.g. "<artifactId>annotations</artifactId>\n
      // <version>16.0.2</version>\n  <scope>runtime</scope>".
      assertTrue(pom, pom.contains("<packaging>aar</packaging>"));
      for (String artifact : new String[] {"legacy-support-core-ui</artifactId>\\s*<version>1.0.0",
            "annotations</artifactId>\\s*<version>16.0.2"}) {
         assertTrue(artifact, Pattern.compile("<artifactId>" + artifact + "</version>\\s*<scope>runtime</scope>").matcher(pom).find());
      }
      // Test-only dependencies must not leak into the published POM.
      assertFalse(pom.contains("junit"));
      assertFalse(pom.contains("espresso"));
   }

   @Test
   public void publishesToTheSnapshotRepository() {
      MavenArtifactRepository repository = (MavenArtifactRepository) publishing().getRepositories().getByName("maven");
      // Compared as a string, so the trailing slash must match too.
      assertEquals("https://s01.oss.sonatype.org/content/repositories/snapshots/", repository.getUrl().toString());
   }

   @Test
   public void declaresTheDependencies() {
      Set<String> jars = new TreeSet<>();
      // Names go into a TreeSet, so jar order is irrelevant; notes.txt must not appear.
      for (FileCollectionDependency files : dependencies("implementation").withType(FileCollectionDependency.class)) {
         files.getFiles().forEach(file -> jars.add(file.getName()));
      }
      assertEquals(new TreeSet<>(Arrays.asList("one.jar", "two.jar")), jars);

      // Takes the first androidTestImplementation dependency as espresso; an empty set makes
      // next() throw NoSuchElementException.
      ModuleDependency espresso = (ModuleDependency) dependencies("androidTestImplementation").iterator().next();
      assertEquals("espresso-core", espresso.getName());
      ExcludeRule rule = espresso.getExcludeRules().iterator().next();
      assertEquals("com.android.support:support-annotations", rule.getGroup() + ":" + rule.getModule());

      // The expected value is true only for testImplementation, so junit must be declared there
      // and in neither of the other two.
      for (String configuration : new String[] {"implementation", "androidTestImplementation", "testImplementation"}) {
         boolean hasJunit = dependencies(configuration).stream().anyMatch(dependency -> "junit".equals(dependency.getName()));
         assertEquals(configuration, configuration.equals("testImplementation"), hasJunit);
      }
   }

   @Test
   public void moduleWithoutVersioningScriptFailsNamingIt() throws Exception {
      // This directory has neither a build script nor versioning.gradle; evaluation must throw
      // MissingResourceException, and its message must include that file name.
      File empty = folder.newFolder("empty");
      MissingResourceException failure = assertThrows(MissingResourceException.class, () -> BuildScriptRunner.evaluate(empty));
      assertTrue(failure.getMessage(), failure.getMessage().contains("versioning.gradle"));
   }
}
