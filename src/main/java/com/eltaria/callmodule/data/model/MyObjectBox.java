/*
 * Assembles the ObjectBox schema for four entities into a binary model, then hands it to a store
 * builder along with each entity's generated metadata. builder() calls getModel(). getModel()
 * first records the last-used entity, index and relation ids. It then runs the four buildEntity
 * methods in turn, each adding one entity and its properties to the shared ModelBuilder, and
 * build() serializes the result to bytes. Every entity and property carries a pair of a small
 * sequential id and a long uid, and each last-id marker must repeat the highest pair in use.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

import unnamed.StringDecoder;

public class MyObjectBox {

  /**
   * Adds entity 1 with seven properties. Its lastPropertyId (7, 8174598082369061359) repeats
   * property 7's id and uid exactly, so adding an eighth property means raising both values there
   * as well.
   */
  private static void buildEntityCallLogEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
    entityBuilder.id(1, 934353042558701494L).lastPropertyId(7, 8174598082369061359L);
    // Entity flag 1 is set here and on the next two entities but not on TopTab.
    entityBuilder.flags(1);
    // Property flag 1 marks this Long as the entity's primary key; ObjectBox ids are Long values,
    // and here the key is the first property.
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(1, 580642231102938336L).flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(2, 2631683222281895053L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(3, 4002249747032725925L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(4, 7308424644273762124L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(5, 3463566042954490517L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(6, 20173726007029578L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(7, 8174598082369061359L);
    // entityDone closes this entity on the shared ModelBuilder, which must happen before the next
    // entity() call starts another.
    entityBuilder.entityDone();
  }

  /**
   * Adds entity 2 with eleven properties, mostly Int, again keyed by a flagged Long at position 1.
   * Its last property pair (11, 8456493732694345480) is the one lastPropertyId records.
   */
  private static void buildEntityCustomCallEntity(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
    entityBuilder.id(2, 2977853593349258985L).lastPropertyId(11, 8456493732694345480L);
    entityBuilder.flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(1, 6011327582475388580L).flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(2, 1254053148583112143L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(3, 6933237638534354249L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(4, 4058290150507456657L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(5, 4151046480983742426L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(6, 3162292031230518042L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(7, 466873672511152386L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(8, 6634256714751048128L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(9, 1529771076233807742L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(10, 570439962455118559L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(11, 8456493732694345480L);
    entityBuilder.entityDone();
  }

  /**
   * Adds entity 3, the widest, with 45 properties mixing String, Int, Bool and Long. Property ids
   * run from 1 to 45 without gaps, and property 45 with uid 2534356713407169145 is the pair that
   * lastPropertyId repeats.
   */
  private static void buildEntityThemeData(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
    entityBuilder.id(3, 4069328352178796149L).lastPropertyId(45, 2534356713407169145L);
    entityBuilder.flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(1, 8841288811167871724L).flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(2, 7482907033053528124L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(3, 3475465960265055741L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(4, 2549652667929323344L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(5, 7759908337490243199L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(6, 3171896035075274957L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(7, 6367425535784237132L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(8, 4205381294024719406L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(9, 1541321391692533480L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(10, 2266584654302890327L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(11, 7121704762962161086L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(12, 7763102085924195866L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(13, 2380034441561436973L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(14, 4335577083075635283L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(15, 1466331184570836473L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(16, 8069002966183617835L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(17, 7565862483780165719L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(18, 4254478131092072778L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(19, 1917602890812685994L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(20, 9181230826325559148L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(21, 7058271013726126408L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(22, 5105033788160116304L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(23, 8314612622600438459L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(24, 5531881095029231742L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(25, 4802911726032503296L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(26, 7370844479763407136L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(27, 4839716577625409880L);
    // Long properties other than the flagged key are plain 64-bit values; only flag 1
    // distinguishes the primary key.
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(28, 1316446742998870992L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(29, 3934678494414765705L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(30, 5783484002812527886L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(31, 2922079499876192419L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(32, 6527796214426072627L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(33, 1014897370944653861L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(34, 2445562805801160074L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(35, 3103683781884789712L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(36, 87622824106857796L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(37, 479476833014005614L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(38, 1685323871514877377L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(39, 2510088250336633176L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(40, 2630699989989100053L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(41, 6028855474841768029L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(42, 8972407617603446222L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(43, 8626989815875937227L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(44, 900054677119844242L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(45, 2534356713407169145L);
    entityBuilder.entityDone();
  }

  /**
   * Adds entity 4, whose id and uid (4, 2718717038781565460) are the ones getModel passes to
   * lastEntityId. It sets no entity flag, and its key is not the first property.
   */
  private static void buildEntityTopTab(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(StringDecoder.decode(""));
    entityBuilder.id(4, 2718717038781565460L).lastPropertyId(13, 8972355171083571446L);
    // The first property here is an Int, not the key; the flagged Long comes third.
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(1, 7761827086013348272L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(2, 8506747083696459754L);
    // Flag 1 makes this Long the primary key even though an Int and a String are declared before
    // it.
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Long).id(3, 1009678330674969398L).flags(1);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(4, 6495707761585701839L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Int).id(5, 3803783087249155195L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(6, 4500376185416992288L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(7, 5642592085024270093L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.Bool).id(8, 2767924083723361290L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(9, 6091708927228824253L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(10, 3455695867137559381L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(11, 1724411654439343991L);
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(12, 9181668434043581208L);
    // Property 13 closes the list, and its pair matches lastPropertyId(13, 8972355171083571446)
    // above.
    entityBuilder.property(StringDecoder.decode(""), PropertyType.String).id(13, 8972355171083571446L);
    entityBuilder.entityDone();
  }

  /** Returns a BoxStoreBuilder for this model with all entities registered. */
  public static BoxStoreBuilder builder() {
    // The model bytes from getModel are passed in first. Each generated EntityInfo registered next
    // tells the store which Java class and property accessors belong to the entities in that
    // model.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(CallLogEntity_.__INSTANCE);
    builder.entity(CustomCallEntity_.__INSTANCE);
    builder.entity(ThemeData_.__INSTANCE);
    builder.entity(TopTab_.__INSTANCE);
    return builder;
  }

  /**
   * Builds the full schema on one ModelBuilder. Calling it again produces a fresh ModelBuilder and
   * a fresh byte array, so no state is shared between calls.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // lastEntityId must name the highest entity pair in use, here TopTab's (4,
    // 2718717038781565460); a new entity would take id 5 with a new uid and move this marker.
    modelBuilder.lastEntityId(4, 2718717038781565460L);
    // Zero pairs state that the model has no indexes or relations, and none of the entity builders
    // declare any.
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    // Entities are added in id order, 1 through 4, each finished with entityDone inside its own
    // method before the next call begins.
    buildEntityCallLogEntity(modelBuilder);
    buildEntityCustomCallEntity(modelBuilder);
    buildEntityThemeData(modelBuilder);
    buildEntityTopTab(modelBuilder);
    // build() serializes everything added above into the byte array that BoxStoreBuilder takes as
    // its model.
    return modelBuilder.build();
  }
}
