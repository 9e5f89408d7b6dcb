/*
 * Registers the scythe item at startup and lists it in a creative tab. onInitialize builds a
 * registry key from MOD_ID and the path "alrotra", lets registerItem construct a
 * NetherReapstormScytheItem and register it under that key, then stores the result in the static
 * field. The tab listener added last reads that field when its event fires, so registration must
 * come first.
 */
package alrotra;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import alrotra.item.NetherReapstormScytheItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetherReapstormScythe implements ModInitializer {
    /**
     * Also names the logger; the tooltip keys in the item class repeat this text literally, so
     * renaming it does not update them.
     */
    public static final String MOD_ID = "nether-reapstorm-scythe-hv5vhe4j";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Register the item
    public static class_1792 NetherReapstormScythe_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Nether Reapstorm Scythe Mod!");

        // Create the item ID
        class_2960 itemId = class_2960.method_60655(MOD_ID, "alrotra");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // Register the item with proper registry key
        NetherReapstormScythe_ITEM = registerItem(
            itemKey,
            settings -> new NetherReapstormScytheItem(settings.method_7889(1)),
            new class_1792.class_1793().method_63686(itemKey).method_7889(1)
        );

        // Add to combat items in creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(NetherReapstormScythe_ITEM);
        });
    }

    // Helper method to register items
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {
        // The key is applied to the settings again here, before the factory runs; the item is then
        // registered under that same key and returned as T.
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
