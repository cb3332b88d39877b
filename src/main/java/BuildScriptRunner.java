/*
 * Creates a test-fixture Gradle project for a module directory and runs BuildScript against it.
 * Around that run, it moves the project state through before-evaluate, evaluate, after-evaluate
 * and configured. It then executes each Maven publication's POM task actions directly and prints
 * what the script set up: plugins, Android settings, publications, repositories and dependencies.
 * evaluate must run first, because generatePoms and print look up extensions and tasks that exist
 * only after the script has applied its plugins.
 */
import com.android.build.gradle.LibraryExtension;
import com.android.build.gradle.internal.dsl.BuildType;
import com.android.build.gradle.internal.dsl.DefaultConfig;

import java.io.File;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ExcludeRule;
import org.gradle.api.artifacts.FileCollectionDependency;
import org.gradle.api.artifacts.ModuleDependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.project.ProjectStateInternal;
import org.gradle.api.publish.PublishingExtension;
import org.gradle.api.publish.maven.MavenPublication;
import org.gradle.api.publish.maven.tasks.GenerateMavenPom;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for BuildScript: makes a project in a module dir, runs the script against it
 * and moves the project through the states of Gradle's own evaluator, so that the afterEvaluate
 * blocks (the Android plugin's and the script's own) run.
 */
public class BuildScriptRunner {
   /**
    * Plugin ids reported in this order; each gets an applied or not applied line rather than
    * failing.
    */
   private static final String[] PLUGINS = {"com.android.library", "maven-publish", "signing"};
   /**
    * Configurations whose dependencies are printed; getByName throws if the script did not create
    * one of them.
    */
   private static final String[] CONFIGURATIONS = {"implementation", "androidTestImplementation", "testImplementation"};

   public static Project evaluate(File moduleDir) {
      // The Gradle user home lives under the module's build directory, so this run keeps its
      // caches apart from the caller's own Gradle home.
      ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
         .withProjectDir(moduleDir)
         .withGradleUserHomeDir(new File(moduleDir, "build/gradle-user-home"))
         .build();
      // The state steps follow the same order as Gradle's evaluator, and the script body runs only
      // while the state is in evaluate.
      ProjectStateInternal state = project.getState();
      state.toBeforeEvaluate();
      state.toEvaluate();
      BuildScript script = new BuildScript();
      // The script needs the project's script source and services before run, so that its body
      // executes with this project as its target.
      script.setScriptSource(project.getBuildScriptSource());
      script.init(project, project.getServices());
      script.run();
      state.toAfterEvaluate();
      // Fires the afterEvaluate listeners registered while the script ran, which include the
      // plugin's and the script's own blocks; the state is moved to after-evaluate first, as
      // Gradle does.
      project.getProjectEvaluationBroadcaster().afterEvaluate(project, state);
      state.configured();
      return project;
   }

   /** Runs each Maven publication's POM task, which writes build/publications/<name>/pom-default.xml. */
   public static void generatePoms(Project project) {
      // A project with no Maven publications runs no tasks here.
      for (MavenPublication publication : publishing(project).getPublications().withType(MavenPublication.class)) {
         Task task = pomTask(project, publication);
         // Running the actions by hand skips the task graph, so none of the task's dependencies
         // and no up-to-date check run, only its own actions.
         for (Action<? super Task> action : task.getActions()) {
            action.execute(task);
         }
      }
   }

   public static void main(String[] args) {
      try {
         // With no argument, the current directory is used, made absolute before evaluation.
         Project project = evaluate(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
         generatePoms(project);
         print(project);
      } catch (RuntimeException | Error e) {
         e.printStackTrace();
         System.exit(1);
      }
      // Gradle's services run threads that would otherwise keep the JVM running.
      System.exit(0);
   }

   private static void print(Project project) {
      for (String id : PLUGINS) {
         System.out.println("plugin " + id + ": " + (project.getPluginManager().hasPlugin(id) ? "applied" : "not applied"));
      }
      // getByType throws if the Android library extension is absent, so the report stops here for
      // a module that is not an Android library.
      LibraryExtension android = project.getExtensions().getByType(LibraryExtension.class);
      System.out.println("android compileSdkVersion: " + android.getCompileSdkVersion());
      System.out.println("android buildToolsVersion: " + android.getBuildToolsVersion());
      DefaultConfig config = android.getDefaultConfig();
      System.out.println("defaultConfig minSdkVersion: " + config.getMinSdkVersion().getApiString());
      System.out.println("defaultConfig targetSdkVersion: " + config.getTargetSdkVersion().getApiString());
      System.out.println("defaultConfig versionCode: " + config.getVersionCode());
      System.out.println("defaultConfig versionName: " + config.getVersionName());
      System.out.println("defaultConfig testInstrumentationRunner: " + config.getTestInstrumentationRunner());
      for (BuildType type : android.getBuildTypes()) {
         System.out.println("buildType " + type.getName() + ": minifyEnabled " + type.isMinifyEnabled()
            + ", proguardFiles " + type.getProguardFiles());
      }
      for (MavenPublication publication : publishing(project).getPublications().withType(MavenPublication.class)) {
         System.out.println("publication " + publication.getName() + ": " + publication.getGroupId() + ":"
            + publication.getArtifactId() + ":" + publication.getVersion() + ", POM "
            + ((GenerateMavenPom) pomTask(project, publication)).getDestination());
      }
      for (ArtifactRepository repository : publishing(project).getRepositories()) {
         // Every publishing repository is cast to a Maven repository; any other kind fails with a
         // ClassCastException.
         System.out.println("repository " + repository.getName() + ": " + ((MavenArtifactRepository) repository).getUrl());
      }
      for (String name : CONFIGURATIONS) {
         for (Dependency dependency : project.getConfigurations().getByName(name).getDependencies()) {
            // File dependencies have no coordinates, so they print as their resolved file set and
            // skip the module handling below.
            if (dependency instanceof FileCollectionDependency) {
               System.out.println(name + " files " + ((FileCollectionDependency) dependency).getFiles().getFiles());
               continue;
            }
            String line = name + " " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion();
            // All remaining dependencies are treated as module dependencies so their exclusions
            // can be appended, e.g. "androidTestImplementation g:espresso-core:v, exclude
            // com.android.support:support-annotations".
            for (ExcludeRule rule : ((ModuleDependency) dependency).getExcludeRules()) {
               line += ", exclude " + rule.getGroup() + ":" + rule.getModule();
            }
            System.out.println(line);
         }
      }
   }

   private static PublishingExtension publishing(Project project) {
      return project.getExtensions().getByType(PublishingExtension.class);
   }

   /**
    * The publication name is capitalised into Gradle's task name: "aar" gives
    * "generatePomFileForAarPublication". An empty name would throw at charAt(0).
    */
   private static Task pomTask(Project project, MavenPublication publication) {
      String name = publication.getName();
      return project.getTasks().getByName(
         "generatePomFileFor" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Publication");
   }
}
