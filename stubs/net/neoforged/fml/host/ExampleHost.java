// Host stand-in written for this mod, not the host's code: the example host that loads and runs the mod.
package net.neoforged.fml.host;

import static java.lang.System.out;
import static net.minecraft.core.registries.BuiltInRegistries.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.JsonParser;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Loads the mod as the loader does and lists it; {@code summon <id> [ticks]}; {@code data <folder>}. */
public final class ExampleHost {
    private static LoadedMod loaded;
    /** The entity types that the mod's biome modifiers list in their spawners. */
    private static final Set<String> spawnEntries = new HashSet<>();

    public static void main(String[] args) throws Exception {
        var mod = load(Dist.CLIENT);
        if (args.length == 0) {
            list(mod);
        } else if (args[0].equals("summon")) {
            summon(mod, args[1], args.length > 2 ? Integer.parseInt(args[2]) : 200);
        } else {
            gatherData(mod, Path.of(args[1]));
        }
    }

    /** The renderers (client side only) by entity type. */
    public record LoadedMod(IEventBus modBus, ModContainer container, Map<EntityType<?>, EntityRenderer<?>> renderers) {
    }

    /** Once per run, as the loader does; the classes are those beside neoforge.mods.toml. */
    public static LoadedMod load(Dist side) throws Exception {
        if (loaded != null) {
            return loaded;
        }
        var loader = ExampleHost.class.getClassLoader();
        var toml = loader.getResource("META-INF/neoforge.mods.toml").toURI();
        var root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
        var text = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
        var container = new ModContainer(tomlValue(text, "modId"), tomlValue(text, "version"));
        for (var file : Files.list(root.resolve("data/" + container.getModId() + "/neoforge/biome_modifier")).toList()) {
            for (var spawner : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("spawners")) {
                spawnEntries.add(spawner.getAsJsonObject().get("type").getAsString());
            }
        }
        Class<?> modClass = null;
        var subscribers = new ArrayList<Class<?>>();
        for (var file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            var type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader);
            var subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (type.isAnnotationPresent(Mod.class)) {
                modClass = type;
            } else if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(side)) {
                subscribers.add(type);
            }
        }
        var modBus = BusBuilder.builder().build();
        ModLoadingContext.get().activeContainer = container;
        // Unlike the NeoForge loader, which accepts mod constructors taking any mix of the event
        // bus, the container and the side, only the exact (IEventBus, ModContainer) constructor is
        // looked up here, and any other form makes getConstructor throw.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        ModLoadingContext.get().activeContainer = null;
        subscribers.forEach(modBus::register);
        // The loader fires a RegisterEvent for every registry; only these three are posted here,
        // so a registration for any other registry gets no event.
        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        var renderers = new LinkedHashMap<EntityType<?>, EntityRenderer<?>>();
        if (side == Dist.CLIENT) {
            var clientLevel = new Level(true);
            modBus.post(new EntityRenderersEvent.RegisterRenderers()).getFactories().forEach((type, factory) -> {
                var renderer = factory.create(new EntityRendererProvider.Context());
                renderers.put(type, renderer);
                if (renderer instanceof GeoEntityRenderer geo) {
                    // Its model, animation and texture must be on the class path.
                    var animatable = (GeoAnimatable) type.create(clientLevel);
                    var model = geo.getGeoModel();
                    for (var file : List.of(model.getModelResource(animatable), model.getAnimationResource(animatable), model.getTextureResource(animatable))) {
                        if (loader.getResource("assets/" + file.toString().replace(':', '/')) == null) {
                            throw new IllegalStateException("Missing " + file);
                        }
                    }
                }
            });
        }
        return loaded = new LoadedMod(modBus, container, renderers);
    }

    private static String tomlValue(String toml, String key) {
        // A TOML parser would accept spaces around the equals sign, single quotes or a key on the
        // first line; this split needs key="value" right after a newline, and any other form
        // throws ArrayIndexOutOfBoundsException.
        return toml.split("\n" + key + "=\"")[1].split("\"")[0];
    }

    static void list(LoadedMod mod) {
        out.println(mod.container().getModId() + " " + mod.container().getModInfo().getVersion());
        for (var id : ENTITY_TYPE.keySet()) {
            var type = ENTITY_TYPE.get(id);
            out.printf("entity %s %.2f x %.2f %s fire immune %s%n", id, type.getWidth(), type.getHeight(), type.getCategory(), type.fireImmune());
        }
        for (var id : CREATIVE_MODE_TAB.keySet()) {
            var tab = CREATIVE_MODE_TAB.get(id);
            out.println("tab " + id + " '" + tab.getDisplayName().getString() + "' icon " + ITEM.getKey(tab.getIconItem().getItem()) + " after " + tab.getTabsBefore());
            for (var stack : tab.getDisplayItems()) {
                var egg = (SpawnEggItem) stack.getItem();
                out.printf("  %s -> %s #%06X #%06X%n", ITEM.getKey(egg), ENTITY_TYPE.getKey(egg.getType(stack)), egg.getColor(0), egg.getColor(1));
            }
        }
        mod.container().configs.forEach(config -> out.println("config " + config.type() + " " + config.fileName() + " " + config.spec().values().keySet()));
        mod.renderers().forEach((type, renderer) -> out.printf("renderer %s %s shadow %.2f%n", ENTITY_TYPE.getKey(type), renderer.getClass().getSimpleName(), renderer.getShadowRadius()));
    }

    /** A server level with a stone floor at y 63, a survival player at (0.5, 64, 0.5), and a client level. */
    public static final class World {
        public final ServerLevel level = new ServerLevel();
        public final Level clientLevel = new Level(true);
        public final ServerPlayer player = new ServerPlayer(level);
        private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();
        private int delivered;

        World() {
            for (int i = 0; i < 4096; i++) {
                level.setBlockAndUpdate(new BlockPos(i % 64 - 32, 63, i / 64 - 32), Blocks.STONE.defaultBlockState());
            }
            player.moveTo(0.5, 64, 0.5);
            level.addFreshEntity(player);
        }

        /** Ticks the server level, then hands its new entity events to client copies of the entities. */
        public void tick() {
            level.tick();
            for (; delivered < level.entityEvents.size(); delivered++) {
                var call = level.entityEvents.get(delivered);
                if (!(call.entity() instanceof ServerPlayer)) {
                    clientCopies.computeIfAbsent(call.entity(), entity -> {
                        var copy = entity.getType().create(clientLevel);
                        copy.moveTo(entity.getX(), entity.getY(), entity.getZ());
                        clientLevel.addFreshEntity(copy);
                        return copy;
                    }).handleEntityEvent(call.id());
                }
            }
        }
    }

    public static World newWorld() {
        return new World();
    }

    public static Entity useSpawnEgg(ServerLevel level, EntityType<?> type, BlockPos pos) {
        for (var id : ITEM.keySet()) {
            if (ITEM.get(id) instanceof SpawnEggItem egg && egg.getType(new ItemStack(egg)) == type) {
                return egg.spawn(level, pos);
            }
        }
        return null;
    }

    /** As the game's spawner: only a type that a biome modifier lists, and its recorded spawn predicate decides; on a pass the mob spawns as NATURAL, else null. */
    public static <T extends Entity> T trySpawnNatural(EntityType<T> type, ServerLevel level, BlockPos pos) {
        // The game's natural spawner also picks among the biome's weighted spawn entries and
        // checks mob caps and distance to players before the placement rule; none of that is
        // applied here, so each call spawns whenever the listed type's predicate passes.
        return spawnEntries.contains(ENTITY_TYPE.getKey(type).toString()) && SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random) ? type.spawn(level, pos, MobSpawnType.NATURAL) : null;
    }

    /** Uses the mob's spawn egg six blocks from the player and ticks; a dead player respawns, as in the game. */
    static void summon(LoadedMod mod, String id, int ticks) {
        var world = newWorld();
        var mob = (Mob) useSpawnEgg(world.level, ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(mod.container().getModId(), id)), new BlockPos(6, 64, 0));
        var player = world.player;
        var added = new HashSet<Entity>();
        var triggers = new LinkedHashMap<String, Integer>();
        var animations = ((GeoAnimatable) mob).getAnimatableInstanceCache().getManager();
        for (int tick = 1; tick <= ticks; tick++) {
            var last = animations.getLastTriggered();
            world.tick();
            var now = animations.getLastTriggered();
            if (now != null && now != last) {
                triggers.merge(now.triggerName(), 1, Integer::sum);
            }
            added.addAll(world.level.getEntities());
            if (tick % 50 == 0 || tick == ticks || player.isRemoved()) {
                out.printf("tick %d: player health %.1f; mob %s, health %.1f, at %.1f %.1f %.1f, target %s%n", tick, player.getHealth(),
                        mob.isRemoved() ? "removed" : mob.isAlive() ? "alive" : "dying", mob.getHealth(), mob.getX(), mob.getY(), mob.getZ(),
                        name(mob.getTarget()));
            }
            if (player.isRemoved()) {
                out.println("tick " + tick + ": the player died and respawns");
                player = new ServerPlayer(world.level);
                player.moveTo(0.5, 64, 0.5);
                world.level.addFreshEntity(player);
            }
        }
        added.removeIf(entity -> entity == mob || entity instanceof ServerPlayer);
        out.println("animations triggered: " + triggers);
        out.println("entities added: " + added.stream().collect(Collectors.groupingBy(ExampleHost::name, TreeMap::new, Collectors.counting())));
        out.println("particle calls: " + world.level.particles.size() + " server, " + world.clientLevel.particles.size() + " client; sounds: " + world.level.sounds.size());
    }

    private static String name(Entity entity) {
        return entity == null ? "none" : entity instanceof ServerPlayer ? "player" : String.valueOf(ENTITY_TYPE.getKey(entity.getType()));
    }

    /** Writes the generated files under the folder. */
    public static void gatherData(LoadedMod mod, Path folder) {
        mod.modBus().post(new GatherDataEvent(folder)).getGenerator().run();
    }
}
