// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
    private static final Map<class_7706, List<Consumer<Entries>>> LISTENERS = new EnumMap<>(class_7706.class);

    public static Event modifyEntriesEvent(class_7706 group) {
        return LISTENERS.computeIfAbsent(group, g -> new ArrayList<>())::add;
    }

    // the tab's entries, built by running its listeners
    public static Entries entries(class_7706 group) {
        Entries entries = new Entries();
        // Holds only what listeners add, none of the vanilla items a real combat tab has.
        LISTENERS.getOrDefault(group, List.of()).forEach(listener -> listener.accept(entries));
        return entries;
    }

    public interface Event {
        void register(Consumer<Entries> listener);
    }

    public static class Entries extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) {
            add(item);
        }
    }
}
