// Stand-in for Minecraft's dedicated server with Fabric Loader.
package net.minecraft.server;

import com.google.gson.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.MixinAgent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;

public final class Main {
    public static final BlockPos CAMPFIRE = new BlockPos(0, 64, 0);

    public static void main(String[] args) throws ReflectiveOperationException {
        loadMods();
        ServerLevel level = createLevel();
        ServerPlayer near = (ServerPlayer) level.players.get(0);
        for (String action : args) {
            System.out.printf("%s: %s, \"%s\", %s, lit %s, effects %s, hand %s%n", action, act(level, action), near.actionBar.getString(), level.events,
                    level.getBlockState(CAMPFIRE).getValue(CampfireBlock.LIT), level.players.stream().map(player -> player.effects.keySet()).toList(), near.hands[0].count);
            near.actionBar = Component.translatable("");
            level.events.clear();
        }
    }

    public static void loadMods() throws ReflectiveOperationException {
        for (JsonObject mod : MixinAgent.mods()) {
            URL language = ClassLoader.getSystemResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (language != null) {
                Component.LANGUAGE.putAll(new Gson().fromJson(MixinAgent.json(language), Map.class));
            }
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    public static ServerLevel createLevel() {
        ServerLevel level = new ServerLevel();
        level.setBlock(CAMPFIRE, new BlockState(new CampfireBlock(), Map.of(CampfireBlock.LIT, true)), 3);
        level.blockEntities.put(CAMPFIRE, new CampfireBlockEntity());
        level.players.add(new ServerPlayer(2.5, 64, 0.5));
        level.players.add(new ServerPlayer(10.5, 64, 0.5));
        return level;
    }

    public static InteractionResult act(ServerLevel level, String... actions) {
        InteractionResult result = null;
        for (String action : actions) {
            String[] words = action.split(":");
            ServerPlayer near = (ServerPlayer) level.players.get(0);
            result = null;
            if (words[0].equals("tick")) {
                for (int tick = 0; tick < Integer.parseInt(words[1]); tick++) {
                    level.tick();
                }
            } else if (words[0].equals("use")) {
                near.hands[0] = new ItemStack(words[1], 1);
                result = UseBlockCallback.EVENT.invoker().interact(near, level, InteractionHand.MAIN_HAND, new BlockHitResult(CAMPFIRE));
            } else {
                ValueOutput saved = new ValueOutput(new HashMap<>());
                level.getBlockEntity(CAMPFIRE).saveAdditional(saved);
                level.blockEntities.put(CAMPFIRE, new CampfireBlockEntity());
                level.getBlockEntity(CAMPFIRE).loadAdditional(new ValueInput(saved.values()));
            }
        }
        return result;
    }
}
