// Rewrites a library's references to the old Android support library into AndroidX, in place, with
// Google's jetifier-processor (what an Android build's enableJetifier does): java Jetify.java JAR...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] jars) throws Exception {
        // not reversed, not the support library itself, fall back where a type is missing
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String jar : jars) {
            File in = new File(jar), out = new File(jar + ".jetified.jar");
            processor.transform(Collections.singleton(new FileMapping(in, out)), false);
            if (out.exists()) Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
