// Stand-in for Fabric Loader and Mixin, as a Java agent.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import javassist.*;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.annotation.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.network.chat.Component;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;

public final class LoaderAgent implements ClassFileTransformer {
    private final Map<String, CtClass> mixins = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        LoaderAgent agent = new LoaderAgent();
        List<Mod> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            mods.add(json(url, Mod.class));
        }
        for (Mod mod : mods) {
            for (String config : mod.mixins()) {
                Map<?, ?> json = json(ClassLoader.getSystemResource(config), Map.class);
                for (Object name : (List<?>) json.get("mixins")) {
                    CtClass mixin = ClassPool.getDefault().get(json.get("package") + "." + name);
                    AnnotationsAttribute annotations = (AnnotationsAttribute) mixin.getClassFile().getAttribute(AnnotationsAttribute.invisibleTag);
                    for (MemberValue target : ((ArrayMemberValue) annotations.getAnnotation(Mixin.class.getName()).getMemberValue("value")).getValue()) {
                        agent.mixins.put(((ClassMemberValue) target).getValue().replace('.', '/'), mixin);
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
        for (Mod mod : mods) {
            Component.LANGUAGE.putAll(json(ClassLoader.getSystemResource("assets/" + mod.id() + "/lang/en_us.json"), Map.class));
            // Only main entrypoints run here, whereas Fabric Loader also runs client or server
            // ones for the matching side.
            for (String entrypoint : mod.entrypoints().get("main")) {
                ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    private static <T> T json(URL url, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return new Gson().fromJson(reader, type);
        }
    }

    private record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {}

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        CtClass mixin = mixins.get(name);
        if (mixin == null) {
            return null;
        }
        try {
            CtClass target = ClassPool.getDefault().makeClass(new ByteArrayInputStream(bytes));
            ClassMap renamed = new ClassMap();
            renamed.put(mixin, target);
            Arrays.stream(mixin.getInterfaces()).forEach(target::addInterface);
            for (CtField field : mixin.getDeclaredFields()) {
                target.addField(new CtField(field, target));
            }
            for (CtMethod handler : mixin.getDeclaredMethods()) {
                target.addMethod(CtNewMethod.copy(handler, target, renamed));
                Inject inject = (Inject) handler.getAnnotation(Inject.class);
                for (String selector : inject == null ? new String[0] : inject.method()) {
                    int descriptor = selector.indexOf('(');
                    CtMethod method = descriptor < 0 ? target.getDeclaredMethod(selector) : target.getMethod(selector.substring(0, descriptor), selector.substring(descriptor));
                    // The handler gets the target's arguments and null as its CallbackInfo,
                    // whereas Mixin passes a live CallbackInfo.
                    String call = handler.getName() + "($$, null);";
                    // Only HEAD is told apart here; every other point runs the handler before each
                    // return, while Mixin tells TAIL, RETURN, INVOKE and others apart.
                    if (inject.at()[0].value().equals("HEAD")) {
                        method.insertBefore(call);
                    } else {
                        method.insertAfter(call);
                    }
                }
            }
            return target.toBytecode();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
