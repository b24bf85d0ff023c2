// Host stand-in written for this mod, not the host's code: the example host that loads and runs the mod.
package net.neoforged.fml.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Plays the loader's and the game's part for the one mod on the class path: loads it as the
 * loader would, lists what it registered, and runs {@code summon <id> [ticks]} or
 * {@code data <folder>}. The pieces are public static so tests take the same path.
 */
public final class ExampleHost {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final byte[] MOD_DESCRIPTOR = bytes("Lnet/neoforged/fml/common/Mod;");
    private static final byte[] SUBSCRIBER_DESCRIPTOR = bytes("Lnet/neoforged/fml/common/EventBusSubscriber;");

    private static LoadedMod loaded;

    private ExampleHost() {
    }

    public static void main(String[] args) throws IOException {
        LoadedMod mod = load(Dist.CLIENT);
        PrintStream out = System.out;
        String command = args.length == 0 ? "" : args[0];
        switch (command) {
            case "" -> printRegistrations(mod, out);
            case "summon" -> {
                if (args.length < 2) {
                    throw new IllegalArgumentException("usage: summon <id> [ticks]");
                }
                summon(mod, args[1], args.length > 2 ? Integer.parseInt(args[2]) : 200, out);
            }
            case "data" -> {
                if (args.length < 2) {
                    throw new IllegalArgumentException("usage: data <folder>");
                }
                List<Path> written = gatherData(mod, Paths.get(args[1]));
                out.println("Data: wrote " + written.size() + " files under " + args[1]);
                written.forEach(path -> out.println("  " + path));
            }
            default -> throw new IllegalArgumentException("usage: [summon <id> [ticks] | data <folder>]");
        }
    }

    // Loading.

    /** The loaded mod: its bus, container, instance, the side it plays, subscribers and renderers. */
    public record LoadedMod(Dist side, IEventBus modBus, ModContainer container, Object instance,
                            List<Class<?>> subscribers, List<RendererInfo> renderers) {
    }

    /** One renderer made from its factory, the asset files it names and those not on the class path. */
    public record RendererInfo(EntityType<?> type, EntityRenderer<?> renderer, List<ResourceLocation> files,
                               List<ResourceLocation> missing) {
    }

    /**
     * Loads the mod once per run, as the game does: mod bus, container (active while the
     * constructor runs), the @Mod class's (IEventBus, ModContainer) constructor, the mod-bus
     * subscribers for the side, then the registry events (entity types, items, creative tabs),
     * attributes, spawn placements and, on the client, the renderers. A second call for the same
     * side returns the same mod; registries are global, so another side needs another run.
     */
    public static synchronized LoadedMod load(Dist side) {
        if (loaded != null) {
            if (loaded.side() != side) {
                throw new IllegalStateException("The mod is already loaded for " + loaded.side() + "; one side per run");
            }
            return loaded;
        }
        ModContainer container = ModContainer.fromModsToml(readModsToml());
        List<Class<?>> annotated = annotatedClasses();
        Class<?> modClass = modClass(container.getModId(), annotated);

        IEventBus modBus = BusBuilder.builder().build();
        Object instance;
        ModLoadingContext.get().setActiveContainer(container);
        try {
            instance = modClass.getDeclaredConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No (IEventBus, ModContainer) constructor on " + modClass.getName(), e);
        } finally {
            ModLoadingContext.get().setActiveContainer(null);
        }
        List<Class<?>> subscribers = subscribers(container.getModId(), modClass, annotated, side);
        subscribers.forEach(modBus::register);
        modBus.start();

        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        List<RendererInfo> renderers = side == Dist.CLIENT ? createRenderers(modBus) : List.of();
        loaded = new LoadedMod(side, modBus, container, instance, subscribers, renderers);
        return loaded;
    }

    /** The mod's @EventBusSubscriber(bus = MOD) classes that a game on this side registers. */
    public static List<Class<?>> subscribers(Dist side) {
        ModContainer container = ModContainer.fromModsToml(readModsToml());
        List<Class<?>> annotated = annotatedClasses();
        return subscribers(container.getModId(), modClass(container.getModId(), annotated), annotated, side);
    }

    private static List<Class<?>> subscribers(String modId, Class<?> modClass, List<Class<?>> annotated, Dist side) {
        String modPackage = modClass.getPackageName() + ".";
        List<Class<?>> found = new ArrayList<>();
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || subscriber.bus() != EventBusSubscriber.Bus.MOD || !type.getName().startsWith(modPackage)) {
                continue;
            }
            boolean ownMod = subscriber.modid().isEmpty() || subscriber.modid().equals(modId);
            boolean onSide = subscriber.value().length == 0 || Arrays.asList(subscriber.value()).contains(side);
            if (ownMod && onSide) {
                found.add(type);
            }
        }
        return found;
    }

    private static Class<?> modClass(String modId, List<Class<?>> annotated) {
        for (Class<?> type : annotated) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                return type;
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + MODS_TOML);
    }

    private static URL modsTomlUrl() {
        URL url = ExampleHost.class.getClassLoader().getResource(MODS_TOML);
        if (url == null) {
            throw new IllegalStateException(MODS_TOML + " is not on the class path");
        }
        return url;
    }

    private static String readModsToml() {
        try (InputStream in = modsTomlUrl().openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The classes in the class-path root (folder or jar) that holds the mods.toml and mention
     * the @Mod or @EventBusSubscriber annotation; loaded without running their static code.
     */
    private static List<Class<?>> annotatedClasses() {
        URL toml = modsTomlUrl();
        Map<String, byte[]> classFiles = new LinkedHashMap<>();
        try {
            if (toml.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            classFiles.put(entry.getName(), in.readAllBytes());
                        }
                    }
                }
            } else {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                        classFiles.put(root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> found = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : classFiles.entrySet()) {
            if (contains(file.getValue(), MOD_DESCRIPTOR) || contains(file.getValue(), SUBSCRIBER_DESCRIPTOR)) {
                String name = file.getKey().substring(0, file.getKey().length() - ".class".length()).replace('/', '.');
                try {
                    found.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    /**
     * Posts the renderer event and makes each renderer once. A GeckoLib renderer's model is asked
     * for its files with a client-side entity of the type; each must be on the class path under
     * assets/&lt;namespace&gt;/&lt;path&gt;.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<RendererInfo> createRenderers(IEventBus modBus) {
        EntityRenderersEvent.RegisterRenderers event = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Level clientLevel = new Level(true);
        List<RendererInfo> renderers = new ArrayList<>();
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> factory : event.getFactories().entrySet()) {
            EntityRenderer<?> renderer = factory.getValue().create(new EntityRendererProvider.Context());
            List<ResourceLocation> files = new ArrayList<>();
            if (renderer instanceof GeoEntityRenderer geo) {
                GeoAnimatable animatable = (GeoAnimatable) factory.getKey().create(clientLevel);
                GeoModel model = geo.getGeoModel();
                files.add(model.getModelResource(animatable));
                files.add(model.getAnimationResource(animatable));
                files.add(model.getTextureResource(animatable));
                for (Object layer : geo.getRenderLayers()) {
                    if (layer instanceof AutoGlowingGeoLayer glow) {
                        files.add(glow.getTextureResource((Entity) animatable));
                    }
                }
            }
            List<ResourceLocation> missing = files.stream()
                    .filter(file -> ExampleHost.class.getClassLoader().getResource("assets/" + file.getNamespace() + "/" + file.getPath()) == null)
                    .toList();
            renderers.add(new RendererInfo(factory.getKey(), renderer, List.copyOf(files), missing));
        }
        return List.copyOf(renderers);
    }

    // Listing.

    /** Prints the mod's entity types, eggs, creative tabs with their items, configs and renderers. */
    public static void printRegistrations(LoadedMod mod, PrintStream out) {
        String modId = mod.container().getModId();
        out.println(mod.container().getModInfo().getDisplayName() + " (" + modId + ") "
                + mod.container().getModInfo().getVersion() + ", loaded as " + mod.side());
        out.println("Subscribers: " + mod.subscribers().stream().map(Class::getSimpleName).toList());

        List<ResourceLocation> types = ownIds(BuiltInRegistries.ENTITY_TYPE.keySet(), modId);
        out.println("Entity types (" + types.size() + "):");
        for (ResourceLocation id : types) {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
            out.printf("  %-40s %.2f x %.2f  %s%s%n", id, type.getWidth(), type.getHeight(), type.getCategory(),
                    type.fireImmune() ? "  fire immune" : "");
        }

        List<ResourceLocation> items = ownIds(BuiltInRegistries.ITEM.keySet(), modId);
        out.println("Spawn eggs (" + items.size() + " items):");
        for (ResourceLocation id : items) {
            if (BuiltInRegistries.ITEM.get(id) instanceof SpawnEggItem egg) {
                out.printf("  %-45s -> %-40s #%06X / #%06X%n", id,
                        BuiltInRegistries.ENTITY_TYPE.getKey(egg.getType(new ItemStack(egg))), egg.getColor(0), egg.getColor(1));
            }
        }

        List<ResourceLocation> tabs = ownIds(BuiltInRegistries.CREATIVE_MODE_TAB.keySet(), modId);
        out.println("Creative tabs (" + tabs.size() + "):");
        for (ResourceLocation id : tabs) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.REGISTRY.allFlags(), false));
            out.println("  " + id + ": title " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem().getItem()
                    + ", after " + tab.getTabsBefore() + ", " + tab.getDisplayItems().size() + " items:");
            for (ItemStack stack : tab.getDisplayItems()) {
                out.println("    " + stack.getItem());
            }
        }

        out.println("Configs (" + mod.container().getConfigs().size() + "):");
        for (ModConfig config : mod.container().getConfigs()) {
            out.println("  " + config.getType() + " " + config.getFileName() + ":");
            for (Map.Entry<String, ModConfigSpec.BooleanValue> value : config.getSpec().getValues().entrySet()) {
                out.println("    " + value.getKey() + " = " + value.getValue().get() + "  # " + config.getSpec().getComment(value.getKey()));
            }
        }

        out.println("Renderers (" + mod.renderers().size() + "):");
        for (RendererInfo info : mod.renderers()) {
            String scale = info.renderer() instanceof GeoEntityRenderer<?> geo && geo.getScaleWidth() != 1.0F
                    ? String.format(", scale %.2f", geo.getScaleWidth()) : "";
            out.printf("  %-40s %s, shadow %.2f%s%s%n", BuiltInRegistries.ENTITY_TYPE.getKey(info.type()),
                    info.renderer().getClass().getSimpleName(), info.renderer().getShadowRadius(), scale,
                    info.files().isEmpty() ? "" : ", " + info.files().size() + " files"
                            + (info.missing().isEmpty() ? " found" : ", MISSING " + info.missing()));
        }
    }

    private static List<ResourceLocation> ownIds(Set<ResourceLocation> ids, String modId) {
        return ids.stream().filter(id -> id.getNamespace().equals(modId)).toList();
    }

    // Playing.

    /**
     * A server level with a 64 x 64 stone floor at y = 63 and a survival player standing at
     * (0.5, 64, 0.5), plus a client-side level that receives the server's entity events.
     */
    public static final class World {
        public static final int FLOOR_Y = 63;

        public final ServerLevel level = new ServerLevel();
        public final Level clientLevel = new Level(true);
        public final ServerPlayer player;
        private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();
        private final Set<Entity> seen = new LinkedHashSet<>();
        private int deliveredEvents;

        public World() {
            for (int x = -32; x < 32; x++) {
                for (int z = -32; z < 32; z++) {
                    level.setBlockAndUpdate(new BlockPos(x, FLOOR_Y, z), Blocks.STONE.defaultBlockState());
                }
            }
            player = new ServerPlayer(level);
            player.moveTo(0.5, FLOOR_Y + 1, 0.5);
            level.addFreshEntity(player);
            seen.add(player);
        }

        /** Ticks the server level once, then hands its new entity events to the client. */
        public void tick() {
            level.tick();
            seen.addAll(level.getEntities());
            deliverEntityEvents();
        }

        /**
         * Hands each entity event recorded since the last delivery to the entity's client copy
         * (made on first need, same type, same position) through handleEntityEvent. Players are
         * left out: a client has its own.
         */
        public void deliverEntityEvents() {
            List<Level.EntityEventCall> events = level.entityEvents;
            for (; deliveredEvents < events.size(); deliveredEvents++) {
                Level.EntityEventCall call = events.get(deliveredEvents);
                seen.add(call.entity());
                if (!(call.entity() instanceof Player)) {
                    clientCopy(call.entity()).handleEntityEvent(call.id());
                }
            }
        }

        /** The client-side copy of a server entity, made in the client level at its position. */
        public Entity clientCopy(Entity serverEntity) {
            return clientCopies.computeIfAbsent(serverEntity, entity -> {
                Entity copy = entity.getType().create(clientLevel);
                copy.moveTo(entity.getX(), entity.getY(), entity.getZ());
                clientLevel.addFreshEntity(copy);
                return copy;
            });
        }

        /** Every entity the server level has held since it was made, the player first. */
        public List<Entity> seenEntities() {
            seen.addAll(level.getEntities());
            return List.copyOf(seen);
        }
    }

    public static World newWorld() {
        return new World();
    }

    /** The mod's spawn egg for the type, found among the registered items. */
    public static SpawnEggItem spawnEgg(EntityType<?> type) {
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            Item item = BuiltInRegistries.ITEM.get(id);
            if (item instanceof SpawnEggItem egg && egg.getType(new ItemStack(egg)) == type) {
                return egg;
            }
        }
        throw new IllegalArgumentException("No spawn egg for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
    }

    /** Uses the type's spawn egg at the position (the mob stands there). */
    public static Entity useSpawnEgg(ServerLevel level, EntityType<?> type, BlockPos pos) {
        return spawnEgg(type).spawn(level, pos);
    }

    /**
     * Tries a natural spawn: the type's recorded spawn predicate decides; on a pass the mob is
     * created, placed, finalized as a NATURAL spawn and added. Null when the rules say no.
     */
    public static <T extends Entity> T trySpawnNatural(EntityType<T> type, ServerLevel level, BlockPos pos) {
        if (!SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random)) {
            return null;
        }
        return type.spawn(level, pos, MobSpawnType.NATURAL);
    }

    /** The world and the mob a summon made. */
    public record Summoned(World world, Entity mob) {
    }

    /**
     * Uses the mob's spawn egg six blocks from the player and ticks; prints (when out is not null)
     * the state every 50 ticks and a summary at the end. The id may leave out the mod's namespace.
     */
    public static Summoned summon(LoadedMod mod, String id, int ticks, PrintStream out) {
        ResourceLocation typeId = id.contains(":") ? ResourceLocation.parse(id)
                : ResourceLocation.fromNamespaceAndPath(mod.container().getModId(), id);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(typeId);
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity type " + typeId);
        }
        World world = newWorld();
        Entity mob = useSpawnEgg(world.level, type, new BlockPos(6, World.FLOOR_Y + 1, 0));
        world.deliverEntityEvents();
        if (out != null) {
            out.println("Summoned " + typeId + " with its spawn egg; ticking " + ticks);
            out.println("  tick 0: " + state(world, mob));
        }
        for (int tick = 1; tick <= ticks; tick++) {
            world.tick();
            if (out != null && (tick % 50 == 0 || tick == ticks)) {
                out.println("  tick " + tick + ": " + state(world, mob));
            }
        }
        if (out != null) {
            printSummary(world, mob, out);
        }
        return new Summoned(world, mob);
    }

    private static String state(World world, Entity mob) {
        String target = mob instanceof Mob withTarget && withTarget.getTarget() != null ? name(world, withTarget.getTarget()) : "none";
        return String.format("player health %.1f/%.1f; mob %s, health %s, at (%.1f, %.1f, %.1f), target %s",
                world.player.getHealth(), world.player.getMaxHealth(),
                mob.isRemoved() ? "removed" : mob.isAlive() ? "alive" : "dying",
                mob instanceof LivingEntity living ? String.format("%.1f/%.1f", living.getHealth(), living.getMaxHealth()) : "-",
                mob.getX(), mob.getY(), mob.getZ(), target);
    }

    private static void printSummary(World world, Entity mob, PrintStream out) {
        Map<String, Integer> added = new LinkedHashMap<>();
        for (Entity entity : world.seenEntities()) {
            if (entity != world.player && entity != mob) {
                added.merge(name(world, entity), 1, Integer::sum);
            }
        }
        out.println("  entities added: " + (added.isEmpty() ? "none" : added));
        out.println("  still in the level: " + world.level.getEntities().stream().map(entity -> name(world, entity)).toList());
        int particleCount = world.level.particles.stream().mapToInt(Level.ParticleCall::count).sum();
        out.println("  server particles: " + world.level.particles.size() + " calls, " + particleCount + " particles; sounds: "
                + world.level.sounds.size() + "; entity events: " + world.level.entityEvents.size());
        out.println("  client particles: " + world.clientLevel.particles.size());
    }

    private static String name(World world, Entity entity) {
        if (entity == world.player) {
            return "player";
        }
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return id == null ? entity.getClass().getSimpleName() : id.toString();
    }

    // Data.

    /** Posts GatherDataEvent for the folder, runs its generator and returns the files it wrote. */
    public static List<Path> gatherData(LoadedMod mod, Path folder) throws IOException {
        Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        GatherDataEvent event = mod.modBus().post(new GatherDataEvent(folder));
        event.getGenerator().run();
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(folder)) {
            List<Path> written = new ArrayList<>();
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                if (Files.getLastModifiedTime(file).compareTo(FileTime.from(start)) >= 0) {
                    written.add(folder.relativize(file));
                }
            }
            return written;
        }
    }

    // Helpers.

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
