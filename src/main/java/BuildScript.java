/*
 * Runs a Gradle project script body: it applies three plugins and one script file, then passes
 * configuration closures to android, afterEvaluate, publishing and dependencies, in that order.
 * Every dynamic call goes through one static array of Groovy call sites. That array is built
 * lazily from a list of method names and handed to Gradle's instrumentation. A soft reference
 * holds it, so the garbage collector may drop it, and it is rebuilt on next use.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
   private static final String originalClassName = "_BuildScript_";
   private static final String contentHash = "c84a089db90b2f9c2d6fcbef7ce70cd5";
   private static ClassInfo $staticClassInfo;
   public static transient boolean __$stMC;
   private static SoftReference $callSiteArray;

   public String getOriginalClassName() {
      return originalClassName;
   }

   public String getContentHash() {
      return contentHash;
   }

   /**
    * Builds the shared call-site array up front, so run finds it ready unless memory pressure has
    * since cleared it.
    */
   public BuildScript() {
      $getCallSiteArray();
   }

   public Object run() {
      try {
         // Site indexes 0 to 7 match the names set in $createCallSiteArray_1, so reordering calls
         // here means reordering names there too.
         CallSite[] sites = $getCallSiteArray();
         sites[0].callCurrent(
            this,
            ScriptBytecodeAdapter.createMap(new Object[] {
               "plugin", "com.android.library"
            })
         );
         sites[1].callCurrent(
            this,
            ScriptBytecodeAdapter.createMap(new Object[] {
               "plugin", "maven-publish"
            })
         );
         sites[2].callCurrent(
            this,
            ScriptBytecodeAdapter.createMap(new Object[] {
               "plugin", "signing"
            })
         );
         sites[3].callCurrent(
            this,
            ScriptBytecodeAdapter.createMap(new Object[] {
               "from", "versioning.gradle"
            })
         );
         sites[4].callCurrent(this, new AndroidClosure(this, this));
         // Index 5 resolves to afterEvaluate, so the publishing closure is registered to run after
         // project evaluation rather than immediately.
         sites[5].callCurrent(this, new PublishingClosure(this, this));
         sites[6].callCurrent(this, new RepositoriesClosure(this, this));
         return sites[7].callCurrent(this, new DependenciesClosure(this, this));
      } catch (RuntimeException | Error e) {
         // Unchecked exceptions pass through unchanged.
         throw e;
      } catch (Throwable e) {
         // Script.run() declares no checked exception, so a checked one from a call site is wrapped.
         throw new RuntimeException(e);
      }
   }

   protected MetaClass $getStaticMetaClass() {
      // A subclass gets its metaclass from initMetaClass; only this exact class uses the cached
      // $staticClassInfo.
      if (this.getClass() != BuildScript.class) {
         return ScriptBytecodeAdapter.initMetaClass(this);
      }
      ClassInfo info = $staticClassInfo;
      if (info == null) {
         $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
      }
      return info.getMetaClass();
   }

   private static void $createCallSiteArray_1(String[] names) {
      names[0] = "apply";
      names[1] = "apply";
      names[2] = "apply";
      names[3] = "apply";
      names[4] = "android";
      names[5] = "afterEvaluate";
      names[6] = "publishing";
      names[7] = "dependencies";
   }

   private static CallSiteArray $createCallSiteArray() {
      // The size must be the highest index used in run plus one: 8 names for sites 0 to 7.
      String[] names = new String[8];
      $createCallSiteArray_1(names);
      return new CallSiteArray(BuildScript.class, names);
   }

   private static CallSite[] $getCallSiteArray() {
      CallSiteArray array;
      // Rebuilds when the reference was never set or was cleared under memory pressure. There is
      // no lock, so concurrent callers may each build an array and the last assignment wins.
      if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
         array = $instrumentedCallSiteArray();
         $callSiteArray = new SoftReference<>(array);
      }
      return array.array;
   }

   private static CallSiteArray $instrumentedCallSiteArray() {
      CallSiteArray array = $createCallSiteArray();
      // Gradle's instrumentation processes the call sites before the array is cached.
      Instrumented.groovyCallSites(array);
      return array;
   }
}
