/*
 * Static helpers that hand on to navigation, package-manager and serialization calls, plus a null
 * check with a message the caller chooses. None of them calls another. The only state is the
 * mutable static oauthState, which is shared by the whole process.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PackageQueries {
    public static String oauthState;

    private PackageQueries() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent) {
        // With flags 0, matches are not limited to activities in the default category. When
        // nothing matches, the list is empty.
        return packageManager.queryIntentActivities(intent, 0);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The naming strategy that applies to the descriptor's names: a class's, from the Json configuration. */
    public static kotlinx.serialization.json.JsonNamingStrategy checkNames(kotlinx.serialization.descriptors.SerialDescriptor descriptor, kotlinx.serialization.json.Json json) {
        // Only class descriptors get the configured strategy; enums, lists, maps and every other
        // kind get null.
        return Intrinsics.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE) ? json.getConfiguration().getNamingStrategy() : null;
    }

    /** Puts one more name for element index; a name that already stands for an element is an error. */
    public static void putName(java.util.LinkedHashMap map, kotlinx.serialization.descriptors.SerialDescriptor descriptor, String name, int index) {
        String entity = Intrinsics.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
        // The check runs before put, so a duplicate throws without changing the map. For example,
        // with 'id' already mapped to index 0, adding 'id' for index 2 names both elements in the
        // message.
        if (map.containsKey(name)) {
            throw new kotlinx.serialization.SerializationException("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) + " is already one of the names for " + entity + " " + descriptor.getElementName((Integer) map.get(name)) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
