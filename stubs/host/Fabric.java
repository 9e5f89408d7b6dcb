// Stand-in for Fabric Loader and Mixin: main(classesDir) weaves the Mixins (run by the build); start() loads the mod.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public final class Fabric {
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    /**
     * Unlike Mixin, which transforms classes as they load, this rewrites the compiled class files
     * on disk.
     */
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        for (JsonElement configName : read(resource("/fabric.mod.json")).getAsJsonArray("mixins")) {
            JsonObject config = read(resource("/" + configName.getAsString()));
            for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                weave(classes, (config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'));
            }
        }
    }

    // copies the mixin's fields and methods into its @Mixin target, and calls each @Inject handler at its method's head
    private static void weave(Path classes, String mixinName) throws Exception {
        ClassNode raw = node(classes.resolve(mixinName + ".class"));
        String targetName = ((Type) raw.invisibleAnnotations.get(0).values.get(1)).getInternalName(); // @Mixin(value)
        ClassNode mixin = new ClassNode();
        raw.accept(new ClassRemapper(mixin, new SimpleRemapper(mixinName, targetName)));
        mixin.methods.removeIf(method -> method.name.equals("<init>"));
        Path targetFile = classes.resolve(targetName + ".class");
        ClassNode target = node(targetFile);
        if (target.methods.stream().anyMatch(method -> method.name.equals(mixin.methods.get(0).name))) {
            return; // woven by an earlier build
        }
        target.fields.addAll(mixin.fields);
        target.methods.addAll(mixin.methods);
        for (MethodNode handler : mixin.methods) {
            if (handler.invisibleAnnotations == null) {
                continue;
            }
            List<Object> inject = handler.invisibleAnnotations.get(0).values;
            for (MethodNode method : target.methods) {
                if (method.name.equals(inject.get(inject.indexOf("method") + 1))) {
                    MethodNode call = new MethodNode();
                    call.visitVarInsn(Opcodes.ALOAD, 0);
                    call.visitTypeInsn(Opcodes.NEW, CALLBACK_INFO);
                    call.visitInsn(Opcodes.DUP);
                    call.visitMethodInsn(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V", false);
                    // Each handler is called at the head of every target method with the named
                    // name, whatever its @At says, unlike Mixin, which honours the injection
                    // point.
                    call.visitMethodInsn(Opcodes.INVOKESPECIAL, targetName, handler.name, handler.desc, false);
                    method.instructions.insert(call.instructions);
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        Files.write(targetFile, writer.toByteArray());
    }

    private static ClassNode node(Path classFile) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classFile)).accept(node, 0);
        return node;
    }

    public static void start() throws Exception {
        JsonObject mod = read(resource("/fabric.mod.json"));
        read(resource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json")).entrySet()
            .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Runs the main and then the client entrypoints in every case, unlike Fabric Loader, which
        // runs client entrypoints only on a client.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Fabric.class.getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    private static JsonObject read(Reader reader) throws Exception {
        try (reader) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
