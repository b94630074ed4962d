// Stand-in for Fabric Loader's Mixin, as a Java agent.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinAgent implements ClassFileTransformer {
    private final Map<String, ClassNode> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        for (JsonObject mod : mods()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                JsonObject json = json(ClassLoader.getSystemResource(config.getAsString()));
                for (JsonElement name : json.getAsJsonArray("mixins")) {
                    ClassNode mixin = new ClassNode();
                    new ClassReader(json.get("package").getAsString() + "." + name.getAsString()).accept(mixin, 0);
                    for (Object target : (List<?>) value(mixin.invisibleAnnotations, Mixin.class, "value")) {
                        agent.mixins.put(((Type) target).getInternalName(), mixin);
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    public static List<JsonObject> mods() {
        return ClassLoader.getSystemClassLoader().resources("fabric.mod.json").map(MixinAgent::json).toList();
    }

    public static JsonObject json(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        ClassNode mixin = mixins.get(name);
        if (mixin == null) {
            return null;
        }
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, 0);
            ClassNode renamed = new ClassNode();
            mixin.accept(new ClassRemapper(renamed, new SimpleRemapper(mixin.name, name)));
            renamed.methods.removeIf(method -> method.name.equals("<init>"));
            renamed.methods.forEach(handler -> inject(target, handler));
            target.interfaces.addAll(renamed.interfaces);
            target.fields.addAll(renamed.fields);
            target.methods.addAll(renamed.methods);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            return writer.toByteArray();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private static void inject(ClassNode target, MethodNode handler) {
        List<?> selectors = (List<?>) value(handler.invisibleAnnotations, Inject.class, "method");
        for (Object selector : selectors == null ? List.of() : selectors) {
            MethodNode method = target.methods.stream().filter(candidate -> selector.equals(candidate.name) || selector.equals(candidate.name + candidate.desc))
                    .findFirst().orElseThrow(() -> new IllegalStateException("@Inject: no method " + selector + " in " + target.name));
            boolean isStatic = (method.access & Opcodes.ACC_STATIC) != 0;
            MethodNode call = new MethodNode();
            GeneratorAdapter code = new GeneratorAdapter(call, method.access, method.name, method.desc);
            if (!isStatic) {
                code.loadThis();
            }
            code.loadArgs();
            code.newInstance(Type.getType(CallbackInfo.class));
            code.dup();
            code.invokeConstructor(Type.getType(CallbackInfo.class), Method.getMethod("void <init> ()"));
            code.visitMethodInsn(isStatic ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc, false);
            AnnotationNode at = (AnnotationNode) ((List<?>) value(handler.invisibleAnnotations, Inject.class, "at")).get(0);
            AbstractInsnNode position = method.instructions.getFirst();
            if (at.values.contains("TAIL")) {
                for (position = method.instructions.getLast(); position.getOpcode() != Opcodes.RETURN; position = position.getPrevious()) {}
            }
            method.instructions.insertBefore(position, call.instructions);
        }
    }

    private static Object value(List<AnnotationNode> annotations, Class<?> type, String name) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals(Type.getDescriptor(type))) {
                return annotation.values.get(annotation.values.indexOf(name) + 1);
            }
        }
        return null;
    }
}
