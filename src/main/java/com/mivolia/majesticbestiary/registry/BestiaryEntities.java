/*
 * Creates the mod's entity types through NeoForge's deferred entity-type register under the
 * "majestic_bestiary" namespace, then hooks two mod-bus events that give the mobs their attributes
 * and natural spawn placements. Each builder lambda runs only when the registry event fires, so a
 * holder's get() is usable only after that point, and both event handlers rely on this.
 * register(IEventBus) is the entry point: it attaches the register and both listeners to the mod
 * bus. Ground spawners go through registerMonster with ON_GROUND placement, while the flying and
 * aquatic mobs register directly with their own placement type and heightmap. Several spawn
 * predicates read BestiaryConfig switches each time they are evaluated.
 */
package com.mivolia.majesticbestiary.registry;

import com.mivolia.majesticbestiary.config.BestiaryConfig;
import com.mivolia.majesticbestiary.entity.arcane_mage.ArcaneMage;
import com.mivolia.majesticbestiary.entity.boss.Aboragino;
import com.mivolia.majesticbestiary.entity.boss.CelestialGuardian;
import com.mivolia.majesticbestiary.entity.boss.DemonKing;
import com.mivolia.majesticbestiary.entity.celestial_scholar.CelestialScholar;
import com.mivolia.majesticbestiary.entity.celestial_swordsman.CelestialSwordsman;
import com.mivolia.majesticbestiary.entity.centaur.Centaur;
import com.mivolia.majesticbestiary.entity.chained_condemned.ChainedCondemned;
import com.mivolia.majesticbestiary.entity.demon_acolyte.DemonAcolyte;
import com.mivolia.majesticbestiary.entity.demon_knight.DemonKnight;
import com.mivolia.majesticbestiary.entity.demon_spawn.DemonSpawn;
import com.mivolia.majesticbestiary.entity.draconid.Draconid;
import com.mivolia.majesticbestiary.entity.eclipse_wraith.EclipseWraith;
import com.mivolia.majesticbestiary.entity.elemental_spirit_beast.ElementalSpiritBeast;
import com.mivolia.majesticbestiary.entity.elf.Elf;
import com.mivolia.majesticbestiary.entity.forest_priestess.ForestPriestess;
import com.mivolia.majesticbestiary.entity.giant.MountainGiant;
import com.mivolia.majesticbestiary.entity.gnome.Gnome;
import com.mivolia.majesticbestiary.entity.goblin.Goblin;
import com.mivolia.majesticbestiary.entity.goliath.Goliath;
import com.mivolia.majesticbestiary.entity.lava_imp.LavaImp;
import com.mivolia.majesticbestiary.entity.living_chest.LivingChest;
import com.mivolia.majesticbestiary.entity.masonry_sentinel.MasonrySentinel;
import com.mivolia.majesticbestiary.entity.projectile.ArcaneBoltProjectile;
import com.mivolia.majesticbestiary.entity.rune_apprentice.RuneApprentice;
import com.mivolia.majesticbestiary.entity.satyr.Satyr;
import com.mivolia.majesticbestiary.entity.scaffold_foreman.ScaffoldForeman;
import com.mivolia.majesticbestiary.entity.sky_stalker.SkyStalker;
import com.mivolia.majesticbestiary.entity.spectral_serpent.SpectralSerpent;
import com.mivolia.majesticbestiary.entity.stone_bearer.StoneBearer;
import com.mivolia.majesticbestiary.entity.storm_gull.StormGull;
import com.mivolia.majesticbestiary.entity.swamp_behemoth.SwampBehemoth;
import com.mivolia.majesticbestiary.entity.tauren.Tauren;
import com.mivolia.majesticbestiary.entity.thunder_bison.ThunderBison;
import com.mivolia.majesticbestiary.entity.tide_leviathan.TideLeviathan;
import com.mivolia.majesticbestiary.entity.undead.Undead;
import com.mivolia.majesticbestiary.entity.veil_gargoyle.VeilGargoyle;
import com.mivolia.majesticbestiary.entity.wolf.DireWolf;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All mob entity types plus the projectile.
 */
public final class BestiaryEntities {

    /**
     * Private so the class stays a container for static holders and is never instantiated.
     */
    private BestiaryEntities() {}

    /**
     * Collects every entity-type supplier below under the "majestic_bestiary" namespace, so the
     * path "undead" becomes the id majestic_bestiary:undead. Nothing is built until
     * register(modBus) attaches this to the bus and the registry event fires.
     */
    private static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "majestic_bestiary");

    /**
     * Each entry follows one pattern: the register name is the id path, sized(width, height) sets
     * the hitbox in blocks, and clientTrackingRange is in chunks (10 chunks is 160 blocks). The
     * string passed to build repeats the full namespaced id. With no eyeHeight call the eye sits
     * at 85% of the height, here 1.95 × 0.85 ≈ 1.66 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Undead>> UNDEAD = ENTITIES.register(
            "undead",
            () -> EntityType.Builder.of(Undead::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:undead"));

    /**
     * With no eyeHeight call, the 1.3-block height gives an eye at 1.3 × 0.85 ≈ 1.1 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Goblin>> GOBLIN = ENTITIES.register(
            "goblin",
            () -> EntityType.Builder.of(Goblin::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.3F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:goblin"));

    /**
     * The path "wolf" lives in this mod's namespace, so majestic_bestiary:wolf does not collide
     * with minecraft:wolf. The class registered under it is DireWolf.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DireWolf>> WOLF = ENTITIES.register(
            "wolf",
            () -> EntityType.Builder.of(DireWolf::new, MobCategory.MONSTER)
                    .sized(1.0F, 1.2F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:wolf"));

    /**
     * Natural spawning tests the hitbox for collisions, so at 3.3 blocks tall a satyr needs four
     * free blocks of height above its spawn block.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Satyr>> SATYR = ENTITIES.register(
            "satyr",
            () -> EntityType.Builder.of(Satyr::new, MobCategory.MONSTER)
                    .sized(0.9F, 3.3F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:satyr"));

    /**
     * At 1.4 blocks tall this hitbox fits through a two-block gap, and its eye defaults to 1.4 ×
     * 0.85 ≈ 1.19 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Gnome>> GNOME = ENTITIES.register(
            "gnome",
            () -> EntityType.Builder.of(Gnome::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.4F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:gnome"));

    /**
     * Same 0.6 by 1.95 hitbox as UNDEAD, so the same default eye height of about 1.66 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Elf>> ELF = ENTITIES.register(
            "elf",
            () -> EntityType.Builder.of(Elf::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:elf"));

    /**
     * The 2.1-block height gives a default eye of 2.1 × 0.85 ≈ 1.79 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ArcaneMage>> ARCANE_MAGE = ENTITIES.register(
            "arcane_mage",
            () -> EntityType.Builder.of(ArcaneMage::new, MobCategory.MONSTER)
                    .sized(0.6F, 2.1F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:arcane_mage"));

    /**
     * fireImmune makes the type ignore fire and lava damage. The tracking range of 12 chunks (192
     * blocks) is wider than the 10 used by the smaller mobs, so clients keep seeing this
     * 3.6-block-tall mob from farther away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Draconid>> DRACONID = ENTITIES.register(
            "draconid",
            () -> EntityType.Builder.of(Draconid::new, MobCategory.MONSTER)
                    .sized(1.2F, 3.6F)
                    .clientTrackingRange(12)
                    .fireImmune()
                    .build("majestic_bestiary:draconid"));

    public static final DeferredHolder<EntityType<?>, EntityType<Tauren>> TAUREN = ENTITIES.register(
            "tauren",
            () -> EntityType.Builder.of(Tauren::new, MobCategory.MONSTER)
                    .sized(0.9F, 2.9F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:tauren"));

    /**
     * The field and path are "giant" while the class is MountainGiant; other code reaches this
     * type through GIANT. At 4.7 blocks tall it needs five free blocks of height to spawn.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MountainGiant>> GIANT = ENTITIES.register(
            "giant",
            () -> EntityType.Builder.of(MountainGiant::new, MobCategory.MONSTER)
                    .sized(1.7F, 4.7F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:giant"));

    public static final DeferredHolder<EntityType<?>, EntityType<Centaur>> CENTAUR = ENTITIES.register(
            "centaur",
            () -> EntityType.Builder.of(Centaur::new, MobCategory.MONSTER)
                    .sized(1.4F, 3.4F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:centaur"));

    /**
     * At 1.8 wide, the hitbox centred on a block reaches 0.9 − 0.5 = 0.4 of a block into each
     * neighbouring column. Those columns must also be clear for a spawn to pass the collision
     * test.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Goliath>> GOLIATH = ENTITIES.register(
            "goliath",
            () -> EntityType.Builder.of(Goliath::new, MobCategory.MONSTER)
                    .sized(1.8F, 4.5F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:goliath"));

    /**
     * Shares GOLIATH's 1.8 width, so it has the same spill into neighbouring columns, but it is
     * 3.3 tall instead of 4.5.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<StoneBearer>> STONE_BEARER = ENTITIES.register(
            "stone_bearer",
            () -> EntityType.Builder.of(StoneBearer::new, MobCategory.MONSTER)
                    .sized(1.8F, 3.3F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:stone_bearer"));

    /**
     * Uses CREATURE rather than MONSTER, so its natural spawns count against the creature mob cap
     * instead of the hostile one. Its placement below still uses the light-independent monster
     * rule.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ForestPriestess>> FOREST_PRIESTESS = ENTITIES.register(
            "forest_priestess",
            () -> EntityType.Builder.of(ForestPriestess::new, MobCategory.CREATURE)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:forest_priestess"));

    /**
     * A narrow 0.7 by 2.05 hitbox with a 12-chunk (192-block) tracking range.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DemonKnight>> DEMON_KNIGHT = ENTITIES.register(
            "demon_knight",
            () -> EntityType.Builder.of(DemonKnight::new, MobCategory.MONSTER)
                    .sized(0.7F, 2.05F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:demon_knight"));

    /**
     * The default eye height works out to 2.0 × 0.85 = 1.7 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CelestialSwordsman>> CELESTIAL_SWORDSMAN = ENTITIES.register(
            "celestial_swordsman",
            () -> EntityType.Builder.of(CelestialSwordsman::new, MobCategory.MONSTER)
                    .sized(0.65F, 2.0F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:celestial_swordsman"));

    /**
     * The tracking range of 16 chunks (256 blocks) is the largest used here. It is shared only by
     * the fire-immune DEMON_KING and ABORAGINO.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CelestialGuardian>> CELESTIAL_GUARDIAN = ENTITIES.register(
            "celestial_guardian",
            () -> EntityType.Builder.of(CelestialGuardian::new, MobCategory.MONSTER)
                    .sized(1.8F, 5.6F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .build("majestic_bestiary:celestial_guardian"));

    /**
     * The largest hitbox in the class at 2.2 by 6.6 blocks, with a default eye of 6.6 × 0.85 ≈
     * 5.61 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DemonKing>> DEMON_KING = ENTITIES.register(
            "demon_king",
            () -> EntityType.Builder.of(DemonKing::new, MobCategory.MONSTER)
                    .sized(2.2F, 6.6F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .build("majestic_bestiary:demon_king"));

    public static final DeferredHolder<EntityType<?>, EntityType<Aboragino>> ABORAGINO = ENTITIES.register(
            "aboragino",
            () -> EntityType.Builder.of(Aboragino::new, MobCategory.MONSTER)
                    .sized(1.6F, 3.4F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .build("majestic_bestiary:aboragino"));

    /**
     * Has the same 1.6 by 5.0 hitbox and 12-chunk range as DEMON_SPAWN.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SkyStalker>> SKY_STALKER = ENTITIES.register(
            "sky_stalker",
            () -> EntityType.Builder.of(SkyStalker::new, MobCategory.MONSTER)
                    .sized(1.6F, 5.0F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:sky_stalker"));

    public static final DeferredHolder<EntityType<?>, EntityType<DemonSpawn>> DEMON_SPAWN = ENTITIES.register(
            "demon_spawn",
            () -> EntityType.Builder.of(DemonSpawn::new, MobCategory.MONSTER)
                    .sized(1.6F, 5.0F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:demon_spawn"));

    /**
     * The explicit eyeHeight overrides the 85% default, which would be 2.2 × 0.85 = 1.87, so the
     * eye sits slightly higher at 1.9. DEMON_ACOLYTE uses the same hitbox and eye.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CelestialScholar>> CELESTIAL_SCHOLAR = ENTITIES.register(
            "celestial_scholar",
            () -> EntityType.Builder.of(CelestialScholar::new, MobCategory.MONSTER)
                    .sized(0.8F, 2.2F)
                    .eyeHeight(1.9F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:celestial_scholar"));

    /**
     * The default would be 2.4 × 0.85 = 2.04, so the explicit 2.0 lowers the eye slightly.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EclipseWraith>> ECLIPSE_WRAITH = ENTITIES.register(
            "eclipse_wraith",
            () -> EntityType.Builder.of(EclipseWraith::new, MobCategory.MONSTER)
                    .sized(0.9F, 2.4F)
                    .eyeHeight(2.0F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:eclipse_wraith"));

    public static final DeferredHolder<EntityType<?>, EntityType<DemonAcolyte>> DEMON_ACOLYTE = ENTITIES.register(
            "demon_acolyte",
            () -> EntityType.Builder.of(DemonAcolyte::new, MobCategory.MONSTER)
                    .sized(0.8F, 2.2F)
                    .eyeHeight(1.9F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:demon_acolyte"));

    /**
     * Raises the eye from the default 2.9 × 0.85 = 2.465 to 2.5 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ChainedCondemned>> CHAINED_CONDEMNED = ENTITIES.register(
            "chained_condemned",
            () -> EntityType.Builder.of(ChainedCondemned::new, MobCategory.MONSTER)
                    .sized(1.1F, 2.9F)
                    .eyeHeight(2.5F)
                    .clientTrackingRange(12)
                    .build("majestic_bestiary:chained_condemned"));

    /**
     * Lowers the eye from the default 1.3 × 0.85 = 1.105 to 1.0. Like the bosses, it is immune to
     * fire and lava.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LavaImp>> LAVA_IMP = ENTITIES.register(
            "lava_imp",
            () -> EntityType.Builder.of(LavaImp::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.3F)
                    .eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .fireImmune()
                    .build("majestic_bestiary:lava_imp"));

    /**
     * The type is always registered. Whether it spawns naturally is decided by a config flag
     * inside its placement predicate further down.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThunderBison>> THUNDER_BISON = ENTITIES.register(
            "thunder_bison",
            () -> EntityType.Builder.of(ThunderBison::new, MobCategory.MONSTER)
                    .sized(1.4F, 1.8F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:thunder_bison"));

    /**
     * Wider than tall at 1.8 by 1.6, so it fits under a two-block ceiling but needs the
     * neighbouring columns clear.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SwampBehemoth>> SWAMP_BEHEMOTH = ENTITIES.register(
            "swamp_behemoth",
            () -> EntityType.Builder.of(SwampBehemoth::new, MobCategory.MONSTER)
                    .sized(1.8F, 1.6F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:swamp_behemoth"));

    /**
     * Same 1.0 by 1.2 hitbox as WOLF. Its natural spawning is config-gated in the placement
     * predicate below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpectralSerpent>> SPECTRAL_SERPENT = ENTITIES.register(
            "spectral_serpent",
            () -> EntityType.Builder.of(SpectralSerpent::new, MobCategory.MONSTER)
                    .sized(1.0F, 1.2F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:spectral_serpent"));

    /**
     * Paired below with an IN_WATER placement rather than a ground one. It is 2.2 wide by 1.8
     * tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TideLeviathan>> TIDE_LEVIATHAN = ENTITIES.register(
            "tide_leviathan",
            () -> EntityType.Builder.of(TideLeviathan::new, MobCategory.MONSTER)
                    .sized(2.2F, 1.8F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:tide_leviathan"));

    /**
     * Placed below with no ground requirement, in any air block at the surface height, behind a
     * config flag.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<StormGull>> STORM_GULL = ENTITIES.register(
            "storm_gull",
            () -> EntityType.Builder.of(StormGull::new, MobCategory.MONSTER)
                    .sized(1.0F, 0.9F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:storm_gull"));

    /**
     * Its natural spawning is also switched by a config flag in the placement predicate.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ElementalSpiritBeast>> ELEMENTAL_SPIRIT_BEAST = ENTITIES.register(
            "elemental_spirit_beast",
            () -> EntityType.Builder.of(ElementalSpiritBeast::new, MobCategory.MONSTER)
                    .sized(1.2F, 1.1F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:elemental_spirit_beast"));

    /**
     * A 0.9-block cube, small enough to fit inside a single block space. Its spawns are
     * config-gated below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LivingChest>> LIVING_CHEST = ENTITIES.register(
            "living_chest",
            () -> EntityType.Builder.of(LivingChest::new, MobCategory.MONSTER)
                    .sized(0.9F, 0.9F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:living_chest"));

    /**
     * Uses ground placement below without any config switch.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MasonrySentinel>> MASONRY_SENTINEL = ENTITIES.register(
            "masonry_sentinel",
            () -> EntityType.Builder.of(MasonrySentinel::new, MobCategory.MONSTER)
                    .sized(1.2F, 2.9F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:masonry_sentinel"));

    public static final DeferredHolder<EntityType<?>, EntityType<RuneApprentice>> RUNE_APPRENTICE = ENTITIES.register(
            "rune_apprentice",
            () -> EntityType.Builder.of(RuneApprentice::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.8F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:rune_apprentice"));

    /**
     * Also placed in air like STORM_GULL, but with no config switch.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<VeilGargoyle>> VEIL_GARGOYLE = ENTITIES.register(
            "veil_gargoyle",
            () -> EntityType.Builder.of(VeilGargoyle::new, MobCategory.MONSTER)
                    .sized(1.0F, 1.0F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:veil_gargoyle"));

    /**
     * A tall narrow hitbox of 0.7 by 3.4 that still needs four free blocks of height to spawn.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ScaffoldForeman>> SCAFFOLD_FOREMAN = ENTITIES.register(
            "scaffold_foreman",
            () -> EntityType.Builder.of(ScaffoldForeman::new, MobCategory.MONSTER)
                    .sized(0.7F, 3.4F)
                    .clientTrackingRange(10)
                    .build("majestic_bestiary:scaffold_foreman"));

    /**
     * The MISC category keeps the bolt out of every natural mob cap. The explicit type argument
     * fixes the builder's type, so build yields EntityType<ArcaneBoltProjectile> matching the
     * holder. It uses a 4-chunk (64-block) tracking range, and updateInterval(10) sends movement
     * updates every 10 ticks. The bolt appears in neither event handler below.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ArcaneBoltProjectile>> ARCANE_BOLT = ENTITIES.register(
            "arcane_bolt",
            () -> EntityType.Builder.<ArcaneBoltProjectile>of(ArcaneBoltProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build("majestic_bestiary:arcane_bolt"));

    /**
     * Must receive the mod event bus, because the registry event and both events handled here fire
     * there. Entity types are registered before attribute creation and spawn placement events run,
     * so the handlers can safely call get().
     */
    public static void register(IEventBus modBus) {
        // Attaching the register is what binds every holder above; without it each get() in the
        // handlers would fail on an unbound holder.
        ENTITIES.register(modBus);
        modBus.addListener(BestiaryEntities::onEntityAttributeCreation);
        modBus.addListener(BestiaryEntities::onRegisterSpawnPlacements);
    }

    /**
     * Builds each mob class's static createAttributes() and maps it to that type, covering all 37
     * mob holders. The game looks up default attributes per living entity type, so any mob type
     * added above must also be added here.
     */
    private static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(UNDEAD.get(), Undead.createAttributes().build());
        event.put(GOBLIN.get(), Goblin.createAttributes().build());
        event.put(WOLF.get(), DireWolf.createAttributes().build());
        event.put(SATYR.get(), Satyr.createAttributes().build());
        event.put(GNOME.get(), Gnome.createAttributes().build());
        event.put(ELF.get(), Elf.createAttributes().build());
        event.put(ARCANE_MAGE.get(), ArcaneMage.createAttributes().build());
        event.put(DRACONID.get(), Draconid.createAttributes().build());
        event.put(TAUREN.get(), Tauren.createAttributes().build());
        event.put(GIANT.get(), MountainGiant.createAttributes().build());
        event.put(CENTAUR.get(), Centaur.createAttributes().build());
        event.put(GOLIATH.get(), Goliath.createAttributes().build());
        event.put(STONE_BEARER.get(), StoneBearer.createAttributes().build());
        event.put(FOREST_PRIESTESS.get(), ForestPriestess.createAttributes().build());
        event.put(DEMON_KNIGHT.get(), DemonKnight.createAttributes().build());
        event.put(CELESTIAL_SWORDSMAN.get(), CelestialSwordsman.createAttributes().build());
        event.put(SKY_STALKER.get(), SkyStalker.createAttributes().build());
        event.put(DEMON_SPAWN.get(), DemonSpawn.createAttributes().build());
        event.put(CELESTIAL_GUARDIAN.get(), CelestialGuardian.createAttributes().build());
        event.put(DEMON_KING.get(), DemonKing.createAttributes().build());
        event.put(ABORAGINO.get(), Aboragino.createAttributes().build());
        event.put(CELESTIAL_SCHOLAR.get(), CelestialScholar.createAttributes().build());
        event.put(ECLIPSE_WRAITH.get(), EclipseWraith.createAttributes().build());
        event.put(DEMON_ACOLYTE.get(), DemonAcolyte.createAttributes().build());
        event.put(CHAINED_CONDEMNED.get(), ChainedCondemned.createAttributes().build());
        event.put(LAVA_IMP.get(), LavaImp.createAttributes().build());
        event.put(THUNDER_BISON.get(), ThunderBison.createAttributes().build());
        event.put(SWAMP_BEHEMOTH.get(), SwampBehemoth.createAttributes().build());
        event.put(SPECTRAL_SERPENT.get(), SpectralSerpent.createAttributes().build());
        event.put(TIDE_LEVIATHAN.get(), TideLeviathan.createAttributes().build());
        event.put(STORM_GULL.get(), StormGull.createAttributes().build());
        event.put(ELEMENTAL_SPIRIT_BEAST.get(), ElementalSpiritBeast.createAttributes().build());
        event.put(LIVING_CHEST.get(), LivingChest.createAttributes().build());
        event.put(MASONRY_SENTINEL.get(), MasonrySentinel.createAttributes().build());
        event.put(RUNE_APPRENTICE.get(), RuneApprentice.createAttributes().build());
        event.put(VEIL_GARGOYLE.get(), VeilGargoyle.createAttributes().build());
        event.put(SCAFFOLD_FOREMAN.get(), ScaffoldForeman.createAttributes().build());
    }

    /**
     * The two vanilla predicates differ on light. checkMonsterSpawnRules also requires a dark
     * enough spot, so UNDEAD, GOBLIN, WOLF and SATYR spawn only in darkness.
     * checkAnyLightMonsterSpawnRules skips the light test and keeps the difficulty and placement
     * checks, so the others can appear in daylight.
     */
    private static void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        registerMonster(event, UNDEAD, Monster::checkMonsterSpawnRules);
        registerMonster(event, GOBLIN, Monster::checkMonsterSpawnRules);
        registerMonster(event, WOLF, Monster::checkMonsterSpawnRules);
        registerMonster(event, SATYR, Monster::checkMonsterSpawnRules);
        registerMonster(event, GNOME, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, ELF, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, ARCANE_MAGE, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, DRACONID, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, TAUREN, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, GIANT, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, CENTAUR, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, GOLIATH, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, STONE_BEARER, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, FOREST_PRIESTESS, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, DEMON_KNIGHT, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, CELESTIAL_SWORDSMAN, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, SKY_STALKER, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, DEMON_SPAWN, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, CELESTIAL_GUARDIAN, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, DEMON_KING, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, ABORAGINO, Monster::checkAnyLightMonsterSpawnRules);
        // The config flag is evaluated on every spawn check, not once at registration. Because &&
        // short-circuits, a disabled flag skips the vanilla rule and its world lookups. The next
        // four entries follow the same pattern.
        registerMonster(event, THUNDER_BISON, (entityType, level, spawnType, pos, random) ->
                BestiaryConfig.ENABLE_THUNDER_BISON_SPAWNS.get() && Monster.checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random));
        registerMonster(event, SWAMP_BEHEMOTH, (entityType, level, spawnType, pos, random) ->
                BestiaryConfig.ENABLE_SWAMP_BEHEMOTH_SPAWNS.get() && Monster.checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random));
        registerMonster(event, SPECTRAL_SERPENT, (entityType, level, spawnType, pos, random) ->
                BestiaryConfig.ENABLE_SPECTRAL_SERPENT_SPAWNS.get() && Monster.checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random));
        registerMonster(event, ELEMENTAL_SPIRIT_BEAST, (entityType, level, spawnType, pos, random) ->
                BestiaryConfig.ENABLE_ELEMENTAL_SPIRIT_BEAST_SPAWNS.get() && Monster.checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random));
        registerMonster(event, LIVING_CHEST, (entityType, level, spawnType, pos, random) ->
                BestiaryConfig.ENABLE_LIVING_CHEST_SPAWNS.get() && Monster.checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random));
        // These three go back to unconditional, light-independent ground spawning.
        registerMonster(event, MASONRY_SENTINEL, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, RUNE_APPRENTICE, Monster::checkAnyLightMonsterSpawnRules);
        registerMonster(event, SCAFFOLD_FOREMAN, Monster::checkAnyLightMonsterSpawnRules);
        // Registered directly because registerMonster would force ON_GROUND. NO_RESTRICTIONS drops
        // the solid-ground requirement, and the MOTION_BLOCKING heightmap counts leaves, so the
        // surface height can be a tree canopy top. The predicate only requires the chosen block to
        // be air, with no light or difficulty test.
        event.register(VEIL_GARGOYLE.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING, (entityType, level, spawnType, pos, random) ->
                        level.getBlockState(pos).isAir(), RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Uses the same air placement as the gargoyle, but its config flag is checked first and
        // the air test runs only when spawns are enabled.
        event.register(STORM_GULL.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING, (entityType, level, spawnType, pos, random) ->
                        BestiaryConfig.ENABLE_STORM_GULL_SPAWNS.get() && level.getBlockState(pos).isAir(), RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // IN_WATER placement measured on MOTION_BLOCKING_NO_LEAVES. The predicate accepts a
        // position only when its fluid carries the water tag, so lava or dry positions fail. The
        // config flag is evaluated before the fluid lookup.
        event.register(TIDE_LEVIATHAN.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, level, spawnType, pos, random) ->
                        BestiaryConfig.ENABLE_TIDE_LEVIATHAN_SPAWNS.get() && level.getFluidState(pos).is(FluidTags.WATER), RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    /**
     * Shared setup for ground spawners. The T extends Monster bound ties the predicate's type to
     * the holder's, which lets the Monster method references and the config lambdas above
     * type-check for each mob. REPLACE overwrites any placement already registered for the type
     * instead of combining with it.
     */
    private static <T extends Monster> void registerMonster(RegisterSpawnPlacementsEvent event,
                                                            DeferredHolder<EntityType<?>, EntityType<T>> type,
                                                            SpawnPlacements.SpawnPredicate<T> predicate) {
        // The MOTION_BLOCKING_NO_LEAVES heightmap ignores leaves, so surface spawns are placed on
        // the ground under trees rather than on their canopies. type.get() works here because
        // entity types are already registered when this event fires.
        event.register(type.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, predicate, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
