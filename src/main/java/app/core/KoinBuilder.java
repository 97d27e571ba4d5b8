package app.core;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

/**
 * The receiver of a startKoin body: hands the modules on to the Koin application.
 */
public final class KoinBuilder {
    public final KoinApplication application;

    public KoinBuilder(KoinApplication application) {
        this.application = application;
    }

    public final KoinApplication modules(List<DiModule> modules) {
        List<Module> koinModules = new ArrayList<>(modules.size());
        for (DiModule module : modules) {
            koinModules.add(module.module);
        }
        return this.application.modules(koinModules);
    }
}
