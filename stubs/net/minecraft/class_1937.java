// Stand-in for Minecraft's World: its entities and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1309> entities = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    // those of the class whose position is in the box
    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests only the position; Minecraft intersects entity bounding boxes.
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box.contains(e.method_23317(), e.method_23318(), e.method_23321()) && predicate.test(e))
            .toList();
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
