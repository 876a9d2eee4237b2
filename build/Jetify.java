// Build step (run by android-prep.sh): rewrites an AAR classes.jar that Maven Central serves built against
// the old support library (SmartRefreshLayout 2.0.6) to AndroidX, as Gradle's Jetifier does.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        p.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
