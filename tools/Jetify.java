// Build tool: rewrites a library jar from the old support library to androidx (arouter-api 1.5.2
// refers to android.support.v4.app.Fragment). Usage: java -cp <jetifier classpath> tools/Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    /**
     * Expects two arguments, the input jar and then the output path; with fewer, reading args
     * throws ArrayIndexOutOfBoundsException before anything is read or written.
     */
    public static void main(String[] args) {
        // The processor is built on Jetifier's bundled default configuration, so no mapping file
        // has to be supplied.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // A single FileMapping pairs the input file with the output file, so one call transforms
        // exactly one jar.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, true);
    }
}
