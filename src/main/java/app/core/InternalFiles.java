/*
 * Singleton that holds the internal files folder name and exposes no methods.
 */
package app.core;

public final class InternalFiles {
    public static final InternalFiles INSTANCE = new InternalFiles();
    private static final String INTERNAL_FILES_FOLDER_NAME = "internal_files";
}
