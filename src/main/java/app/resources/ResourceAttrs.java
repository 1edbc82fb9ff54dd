/*
 * Declares 363 int position constants, ATTR_INDEX_1 to ATTR_INDEX_363, and then 142 int arrays of
 * ids, ATTR_ARRAY_1 to ATTR_ARRAY_142, with no methods and no instance state. A position constant
 * means something only next to the array whose 0-based slots it counts. It must stay below that
 * array's length, and it must change whenever ids are inserted or removed ahead of it. The
 * positions are compile-time constants that get copied into callers, while the arrays are built by
 * the static initializer and shared by every reader. Ids within each array run in ascending order,
 * and many ids and whole runs recur across arrays at different slots. The class is abstract, so it
 * is used only through its static fields.
 */
package app.resources;

// Styleable attribute id arrays, and the index of each attribute within its array.
public abstract class ResourceAttrs {


    /**
     * Positions count from 0, so 7 picks the eighth id of the array it is paired with. In
     * ATTR_ARRAY_1, for example, slot 7 holds 2130968915 and slot 8 holds 2130968916, so an
     * off-by-one here returns a neighbouring id rather than an error.
     */
    public static final int ATTR_INDEX_1 = 7;


    /**
     * A position of 31 is in range only for an array of 32 or more ids. ATTR_ARRAY_1 has 29 ids,
     * in slots 0 to 28, so reading slot 31 of it would throw ArrayIndexOutOfBoundsException
     * instead of returning an id.
     */
    public static final int ATTR_INDEX_2 = 31;


    /**
     * Position 0 reads the first id and is valid for every non-empty array below. It is not valid
     * for the empty ATTR_ARRAY_4 and ATTR_ARRAY_14, where even slot 0 throws.
     */
    public static final int ATTR_INDEX_3 = 0;


    /**
     * Equal values recur (ATTR_INDEX_4, ATTR_INDEX_7 and ATTR_INDEX_10 are all 1) because each
     * array numbers its own slots from 0. Two constants with one value are interchangeable only if
     * they count into the same array.
     */
    public static final int ATTR_INDEX_4 = 1;


    /**
     * Every ATTR_INDEX field is a static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, so after a
     * value changes, those classes keep the old number until they are recompiled.
     */
    public static final int ATTR_INDEX_5 = 14;


    /**
     * Reading one of these constants never triggers initialization of this class, because constant
     * variables are resolved at compile time. Only the first access to an ATTR_ARRAY field runs
     * the static initializer that allocates the arrays.
     */
    public static final int ATTR_INDEX_6 = 22;


    public static final int ATTR_INDEX_7 = 1;


    /**
     * Nothing in the class ties a position to its array, so the two must be edited together.
     * Inserting one id anywhere before slot 8 of the matching array moves the intended id to slot
     * 9, while this constant still reads slot 8.
     */
    public static final int ATTR_INDEX_8 = 8;


    /**
     * Slot 32 exists only in arrays of 33 or more ids. ATTR_ARRAY_29, with 42 ids, holds
     * 2130969038 there, and its last slot is 41.
     */
    public static final int ATTR_INDEX_9 = 32;


    public static final int ATTR_INDEX_10 = 1;


    public static final int ATTR_INDEX_11 = 0;


    public static final int ATTR_INDEX_12 = 2;


    public static final int ATTR_INDEX_13 = 15;


    public static final int ATTR_INDEX_14 = 23;


    public static final int ATTR_INDEX_15 = 2;


    public static final int ATTR_INDEX_16 = 9;


    public static final int ATTR_INDEX_17 = 33;


    public static final int ATTR_INDEX_18 = 2;


    public static final int ATTR_INDEX_19 = 1;


    public static final int ATTR_INDEX_20 = 3;


    public static final int ATTR_INDEX_21 = 16;


    public static final int ATTR_INDEX_22 = 24;


    public static final int ATTR_INDEX_23 = 10;


    public static final int ATTR_INDEX_24 = 34;


    public static final int ATTR_INDEX_25 = 3;


    public static final int ATTR_INDEX_26 = 4;


    public static final int ATTR_INDEX_27 = 17;


    public static final int ATTR_INDEX_28 = 25;


    public static final int ATTR_INDEX_29 = 11;


    public static final int ATTR_INDEX_30 = 35;


    public static final int ATTR_INDEX_31 = 5;


    public static final int ATTR_INDEX_32 = 18;


    public static final int ATTR_INDEX_33 = 26;


    public static final int ATTR_INDEX_34 = 12;


    public static final int ATTR_INDEX_35 = 36;


    public static final int ATTR_INDEX_36 = 1;


    public static final int ATTR_INDEX_37 = 0;


    public static final int ATTR_INDEX_38 = 6;


    public static final int ATTR_INDEX_39 = 19;


    public static final int ATTR_INDEX_40 = 27;


    public static final int ATTR_INDEX_41 = 0;


    public static final int ATTR_INDEX_42 = 13;


    public static final int ATTR_INDEX_43 = 37;


    public static final int ATTR_INDEX_44 = 2;


    public static final int ATTR_INDEX_45 = 1;


    public static final int ATTR_INDEX_46 = 7;


    public static final int ATTR_INDEX_47 = 20;


    public static final int ATTR_INDEX_48 = 28;


    public static final int ATTR_INDEX_49 = 1;


    public static final int ATTR_INDEX_50 = 14;


    /**
     * A value this high fits only the longer arrays. ATTR_ARRAY_29 ends at slot 41, so 39 still
     * fits it, while ATTR_ARRAY_101 ends at slot 35 and is too short.
     */
    public static final int ATTR_INDEX_51 = 39;


    public static final int ATTR_INDEX_52 = 3;


    public static final int ATTR_INDEX_53 = 2;


    public static final int ATTR_INDEX_54 = 8;


    public static final int ATTR_INDEX_55 = 21;


    public static final int ATTR_INDEX_56 = 29;


    public static final int ATTR_INDEX_57 = 2;


    public static final int ATTR_INDEX_58 = 15;


    public static final int ATTR_INDEX_59 = 40;


    public static final int ATTR_INDEX_60 = 4;


    public static final int ATTR_INDEX_61 = 9;


    public static final int ATTR_INDEX_62 = 22;


    public static final int ATTR_INDEX_63 = 30;


    public static final int ATTR_INDEX_64 = 3;


    public static final int ATTR_INDEX_65 = 16;


    public static final int ATTR_INDEX_66 = 41;


    public static final int ATTR_INDEX_67 = 5;


    public static final int ATTR_INDEX_68 = 0;


    public static final int ATTR_INDEX_69 = 23;


    public static final int ATTR_INDEX_70 = 31;


    public static final int ATTR_INDEX_71 = 4;


    public static final int ATTR_INDEX_72 = 17;


    public static final int ATTR_INDEX_73 = 7;


    public static final int ATTR_INDEX_74 = 1;


    public static final int ATTR_INDEX_75 = 24;


    public static final int ATTR_INDEX_76 = 32;


    public static final int ATTR_INDEX_77 = 5;


    public static final int ATTR_INDEX_78 = 18;


    public static final int ATTR_INDEX_79 = 8;


    /**
     * Matches ATTR_INDEX_80 just above. If the two count into different arrays, the equality is
     * only a coincidence of layout, and it ends as soon as either array gains or loses an id
     * before slot 2.
     */
    public static final int ATTR_INDEX_80 = 2;


    public static final int ATTR_INDEX_81 = 2;


    public static final int ATTR_INDEX_82 = 25;


    public static final int ATTR_INDEX_83 = 33;


    public static final int ATTR_INDEX_84 = 6;


    public static final int ATTR_INDEX_85 = 19;


    /**
     * ATTR_INDEX_86 and ATTR_INDEX_87 are both 0, each naming the first id of the array it serves.
     * An insertion elsewhere cannot shift slot 0, but adding an id smaller than the current first
     * one would, because the array is kept in ascending order.
     */
    public static final int ATTR_INDEX_86 = 0;


    public static final int ATTR_INDEX_87 = 0;


    public static final int ATTR_INDEX_88 = 9;


    public static final int ATTR_INDEX_89 = 3;


    public static final int ATTR_INDEX_90 = 26;


    public static final int ATTR_INDEX_91 = 34;


    public static final int ATTR_INDEX_92 = 7;


    public static final int ATTR_INDEX_93 = 20;


    public static final int ATTR_INDEX_94 = 1;


    public static final int ATTR_INDEX_95 = 1;


    public static final int ATTR_INDEX_96 = 10;


    public static final int ATTR_INDEX_97 = 0;


    public static final int ATTR_INDEX_98 = 4;


    public static final int ATTR_INDEX_99 = 35;


    public static final int ATTR_INDEX_100 = 8;


    public static final int ATTR_INDEX_101 = 21;


    public static final int ATTR_INDEX_102 = 2;


    public static final int ATTR_INDEX_103 = 1;


    public static final int ATTR_INDEX_104 = 5;


    public static final int ATTR_INDEX_105 = 0;


    public static final int ATTR_INDEX_106 = 36;


    public static final int ATTR_INDEX_107 = 9;


    public static final int ATTR_INDEX_108 = 23;


    public static final int ATTR_INDEX_109 = 0;


    public static final int ATTR_INDEX_110 = 2;


    public static final int ATTR_INDEX_111 = 6;


    public static final int ATTR_INDEX_112 = 1;


    public static final int ATTR_INDEX_113 = 37;


    public static final int ATTR_INDEX_114 = 10;


    /**
     * ATTR_INDEX_115 through ATTR_INDEX_118 read 0, 0, 1 and 2. A three-id array such as
     * ATTR_ARRAY_13 or ATTR_ARRAY_31 has only positions 0 to 2, so any value of 3 or above would
     * throw against it.
     */
    public static final int ATTR_INDEX_115 = 0;


    public static final int ATTR_INDEX_116 = 0;


    public static final int ATTR_INDEX_117 = 1;


    public static final int ATTR_INDEX_118 = 2;


    public static final int ATTR_INDEX_119 = 38;


    public static final int ATTR_INDEX_120 = 11;


    public static final int ATTR_INDEX_121 = 1;


    public static final int ATTR_INDEX_122 = 1;


    public static final int ATTR_INDEX_123 = 2;


    public static final int ATTR_INDEX_124 = 0;


    public static final int ATTR_INDEX_125 = 3;


    public static final int ATTR_INDEX_126 = 39;


    public static final int ATTR_INDEX_127 = 12;


    public static final int ATTR_INDEX_128 = 2;


    public static final int ATTR_INDEX_129 = 3;


    public static final int ATTR_INDEX_130 = 1;


    public static final int ATTR_INDEX_131 = 4;


    public static final int ATTR_INDEX_132 = 40;


    public static final int ATTR_INDEX_133 = 13;


    public static final int ATTR_INDEX_134 = 3;


    public static final int ATTR_INDEX_135 = 0;


    public static final int ATTR_INDEX_136 = 3;


    public static final int ATTR_INDEX_137 = 4;


    public static final int ATTR_INDEX_138 = 2;


    public static final int ATTR_INDEX_139 = 0;


    public static final int ATTR_INDEX_140 = 5;


    public static final int ATTR_INDEX_141 = 41;


    public static final int ATTR_INDEX_142 = 14;


    public static final int ATTR_INDEX_143 = 1;


    public static final int ATTR_INDEX_144 = 4;


    public static final int ATTR_INDEX_145 = 5;


    public static final int ATTR_INDEX_146 = 3;


    public static final int ATTR_INDEX_147 = 1;


    public static final int ATTR_INDEX_148 = 6;


    public static final int ATTR_INDEX_149 = 42;


    public static final int ATTR_INDEX_150 = 15;


    public static final int ATTR_INDEX_151 = 2;


    public static final int ATTR_INDEX_152 = 6;


    public static final int ATTR_INDEX_153 = 4;


    public static final int ATTR_INDEX_154 = 2;


    public static final int ATTR_INDEX_155 = 7;


    public static final int ATTR_INDEX_156 = 43;


    public static final int ATTR_INDEX_157 = 16;


    public static final int ATTR_INDEX_158 = 0;


    public static final int ATTR_INDEX_159 = 7;


    public static final int ATTR_INDEX_160 = 3;


    public static final int ATTR_INDEX_161 = 8;


    public static final int ATTR_INDEX_162 = 44;


    public static final int ATTR_INDEX_163 = 17;


    public static final int ATTR_INDEX_164 = 1;


    public static final int ATTR_INDEX_165 = 0;


    public static final int ATTR_INDEX_166 = 8;


    public static final int ATTR_INDEX_167 = 4;


    public static final int ATTR_INDEX_168 = 9;


    public static final int ATTR_INDEX_169 = 45;


    public static final int ATTR_INDEX_170 = 18;


    public static final int ATTR_INDEX_171 = 3;


    public static final int ATTR_INDEX_172 = 1;


    public static final int ATTR_INDEX_173 = 9;


    public static final int ATTR_INDEX_174 = 5;


    public static final int ATTR_INDEX_175 = 10;


    public static final int ATTR_INDEX_176 = 46;


    public static final int ATTR_INDEX_177 = 19;


    public static final int ATTR_INDEX_178 = 4;


    public static final int ATTR_INDEX_179 = 2;


    public static final int ATTR_INDEX_180 = 6;


    public static final int ATTR_INDEX_181 = 12;


    public static final int ATTR_INDEX_182 = 47;


    public static final int ATTR_INDEX_183 = 20;


    public static final int ATTR_INDEX_184 = 5;


    public static final int ATTR_INDEX_185 = 3;


    public static final int ATTR_INDEX_186 = 0;


    public static final int ATTR_INDEX_187 = 7;


    public static final int ATTR_INDEX_188 = 14;


    public static final int ATTR_INDEX_189 = 48;


    public static final int ATTR_INDEX_190 = 21;


    public static final int ATTR_INDEX_191 = 6;


    public static final int ATTR_INDEX_192 = 4;


    public static final int ATTR_INDEX_193 = 1;


    public static final int ATTR_INDEX_194 = 8;


    public static final int ATTR_INDEX_195 = 49;


    public static final int ATTR_INDEX_196 = 22;


    public static final int ATTR_INDEX_197 = 7;


    public static final int ATTR_INDEX_198 = 5;


    public static final int ATTR_INDEX_199 = 2;


    public static final int ATTR_INDEX_200 = 9;


    /**
     * Because these are constant expressions, they can serve as switch case labels and as
     * annotation values. Elements read from the ATTR_ARRAY fields cannot be used that way.
     */
    public static final int ATTR_INDEX_201 = 0;


    public static final int ATTR_INDEX_202 = 50;


    public static final int ATTR_INDEX_203 = 23;


    public static final int ATTR_INDEX_204 = 8;


    public static final int ATTR_INDEX_205 = 6;


    public static final int ATTR_INDEX_206 = 3;


    public static final int ATTR_INDEX_207 = 51;


    public static final int ATTR_INDEX_208 = 24;


    public static final int ATTR_INDEX_209 = 9;


    public static final int ATTR_INDEX_210 = 4;


    public static final int ATTR_INDEX_211 = 0;


    public static final int ATTR_INDEX_212 = 52;


    public static final int ATTR_INDEX_213 = 25;


    public static final int ATTR_INDEX_214 = 10;


    public static final int ATTR_INDEX_215 = 0;


    public static final int ATTR_INDEX_216 = 5;


    public static final int ATTR_INDEX_217 = 1;


    public static final int ATTR_INDEX_218 = 53;


    public static final int ATTR_INDEX_219 = 26;


    public static final int ATTR_INDEX_220 = 11;


    public static final int ATTR_INDEX_221 = 1;


    public static final int ATTR_INDEX_222 = 6;


    public static final int ATTR_INDEX_223 = 2;


    public static final int ATTR_INDEX_224 = 54;


    public static final int ATTR_INDEX_225 = 12;


    public static final int ATTR_INDEX_226 = 2;


    public static final int ATTR_INDEX_227 = 7;


    public static final int ATTR_INDEX_228 = 3;


    public static final int ATTR_INDEX_229 = 55;


    public static final int ATTR_INDEX_230 = 1;


    public static final int ATTR_INDEX_231 = 13;


    public static final int ATTR_INDEX_232 = 3;


    public static final int ATTR_INDEX_233 = 11;


    public static final int ATTR_INDEX_234 = 4;


    public static final int ATTR_INDEX_235 = 56;


    public static final int ATTR_INDEX_236 = 2;


    public static final int ATTR_INDEX_237 = 14;


    public static final int ATTR_INDEX_238 = 4;


    public static final int ATTR_INDEX_239 = 12;


    public static final int ATTR_INDEX_240 = 5;


    public static final int ATTR_INDEX_241 = 57;


    public static final int ATTR_INDEX_242 = 3;


    public static final int ATTR_INDEX_243 = 15;


    public static final int ATTR_INDEX_244 = 5;


    public static final int ATTR_INDEX_245 = 6;


    public static final int ATTR_INDEX_246 = 58;


    public static final int ATTR_INDEX_247 = 0;


    public static final int ATTR_INDEX_248 = 4;


    public static final int ATTR_INDEX_249 = 16;


    public static final int ATTR_INDEX_250 = 0;


    public static final int ATTR_INDEX_251 = 6;


    public static final int ATTR_INDEX_252 = 0;


    public static final int ATTR_INDEX_253 = 7;


    public static final int ATTR_INDEX_254 = 59;


    public static final int ATTR_INDEX_255 = 1;


    public static final int ATTR_INDEX_256 = 5;


    public static final int ATTR_INDEX_257 = 17;


    public static final int ATTR_INDEX_258 = 1;


    public static final int ATTR_INDEX_259 = 7;


    public static final int ATTR_INDEX_260 = 1;


    public static final int ATTR_INDEX_261 = 0;


    public static final int ATTR_INDEX_262 = 8;


    public static final int ATTR_INDEX_263 = 60;


    public static final int ATTR_INDEX_264 = 2;


    public static final int ATTR_INDEX_265 = 6;


    public static final int ATTR_INDEX_266 = 18;


    public static final int ATTR_INDEX_267 = 8;


    public static final int ATTR_INDEX_268 = 2;


    public static final int ATTR_INDEX_269 = 1;


    public static final int ATTR_INDEX_270 = 9;


    public static final int ATTR_INDEX_271 = 61;


    public static final int ATTR_INDEX_272 = 3;


    public static final int ATTR_INDEX_273 = 7;


    public static final int ATTR_INDEX_274 = 19;


    public static final int ATTR_INDEX_275 = 9;


    public static final int ATTR_INDEX_276 = 3;


    public static final int ATTR_INDEX_277 = 2;


    public static final int ATTR_INDEX_278 = 10;


    /**
     * A position of 64 needs at least 65 ids. ATTR_ARRAY_132 (74 ids) and ATTR_ARRAY_66 (76 ids),
     * for example, are long enough, while ATTR_ARRAY_29 (42 ids) is not.
     */
    public static final int ATTR_INDEX_279 = 64;


    public static final int ATTR_INDEX_280 = 4;


    public static final int ATTR_INDEX_281 = 8;


    public static final int ATTR_INDEX_282 = 20;


    public static final int ATTR_INDEX_283 = 0;


    public static final int ATTR_INDEX_284 = 10;


    public static final int ATTR_INDEX_285 = 4;


    public static final int ATTR_INDEX_286 = 0;


    public static final int ATTR_INDEX_287 = 3;


    public static final int ATTR_INDEX_288 = 11;


    public static final int ATTR_INDEX_289 = 65;


    public static final int ATTR_INDEX_290 = 5;


    public static final int ATTR_INDEX_291 = 21;


    public static final int ATTR_INDEX_292 = 11;


    public static final int ATTR_INDEX_293 = 6;


    public static final int ATTR_INDEX_294 = 4;


    public static final int ATTR_INDEX_295 = 12;


    public static final int ATTR_INDEX_296 = 66;


    public static final int ATTR_INDEX_297 = 6;


    public static final int ATTR_INDEX_298 = 22;


    public static final int ATTR_INDEX_299 = 12;


    public static final int ATTR_INDEX_300 = 7;


    public static final int ATTR_INDEX_301 = 5;


    public static final int ATTR_INDEX_302 = 13;


    public static final int ATTR_INDEX_303 = 67;


    public static final int ATTR_INDEX_304 = 7;


    public static final int ATTR_INDEX_305 = 23;


    public static final int ATTR_INDEX_306 = 13;


    public static final int ATTR_INDEX_307 = 8;


    public static final int ATTR_INDEX_308 = 6;


    public static final int ATTR_INDEX_309 = 14;


    public static final int ATTR_INDEX_310 = 68;


    public static final int ATTR_INDEX_311 = 8;


    public static final int ATTR_INDEX_312 = 0;


    public static final int ATTR_INDEX_313 = 24;


    public static final int ATTR_INDEX_314 = 14;


    public static final int ATTR_INDEX_315 = 9;


    public static final int ATTR_INDEX_316 = 7;


    public static final int ATTR_INDEX_317 = 15;


    /**
     * All 363 position values lie between 0 and 73, and none is negative. The only way one can
     * fail is by exceeding the length of the array it is used with.
     */
    public static final int ATTR_INDEX_318 = 69;


    public static final int ATTR_INDEX_319 = 1;


    public static final int ATTR_INDEX_320 = 25;


    public static final int ATTR_INDEX_321 = 0;


    public static final int ATTR_INDEX_322 = 15;


    public static final int ATTR_INDEX_323 = 10;


    public static final int ATTR_INDEX_324 = 8;


    public static final int ATTR_INDEX_325 = 16;


    public static final int ATTR_INDEX_326 = 70;


    public static final int ATTR_INDEX_327 = 2;


    public static final int ATTR_INDEX_328 = 26;


    public static final int ATTR_INDEX_329 = 1;


    public static final int ATTR_INDEX_330 = 16;


    public static final int ATTR_INDEX_331 = 0;


    public static final int ATTR_INDEX_332 = 9;


    public static final int ATTR_INDEX_333 = 17;


    public static final int ATTR_INDEX_334 = 71;


    public static final int ATTR_INDEX_335 = 0;


    public static final int ATTR_INDEX_336 = 3;


    public static final int ATTR_INDEX_337 = 27;


    public static final int ATTR_INDEX_338 = 2;


    public static final int ATTR_INDEX_339 = 19;


    public static final int ATTR_INDEX_340 = 10;


    public static final int ATTR_INDEX_341 = 18;


    public static final int ATTR_INDEX_342 = 72;


    public static final int ATTR_INDEX_343 = 1;


    public static final int ATTR_INDEX_344 = 4;


    public static final int ATTR_INDEX_345 = 28;


    public static final int ATTR_INDEX_346 = 20;


    public static final int ATTR_INDEX_347 = 11;


    public static final int ATTR_INDEX_348 = 19;


    /**
     * 73 is the largest position in the class. In the 74-id ATTR_ARRAY_132 it is the last slot,
     * holding 2130969719. In the 76-id ATTR_ARRAY_66 it holds 2130969429, with two slots to spare.
     */
    public static final int ATTR_INDEX_349 = 73;


    public static final int ATTR_INDEX_350 = 2;


    public static final int ATTR_INDEX_351 = 5;


    public static final int ATTR_INDEX_352 = 29;


    public static final int ATTR_INDEX_353 = 21;


    public static final int ATTR_INDEX_354 = 0;


    public static final int ATTR_INDEX_355 = 12;


    public static final int ATTR_INDEX_356 = 20;


    public static final int ATTR_INDEX_357 = 6;


    public static final int ATTR_INDEX_358 = 30;


    public static final int ATTR_INDEX_359 = 1;


    public static final int ATTR_INDEX_360 = 0;


    public static final int ATTR_INDEX_361 = 13;


    public static final int ATTR_INDEX_362 = 21;


    public static final int ATTR_INDEX_363 = 0;


    /**
     * 29 ids in slots 0 to 28, in ascending order. Inserting an id shifts every later slot up by
     * one, so any position constant counted against this array has to be updated along with it.
     * final fixes only which array the field refers to; the elements can still be written, and
     * every reader sees the same array object.
     */
    public static final int[] ATTR_ARRAY_1 = new int[]{2130968655, 2130968662, 2130968663, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968957, 2130968985, 2130968986, 2130969020, 2130969145, 2130969153, 2130969160, 2130969161, 2130969165, 2130969186, 2130969210, 2130969344, 2130969497, 2130969554, 2130969574, 2130969575, 2130969712, 2130969716, 2130969857, 2130969871};


    /**
     * One id, so 0 is its only valid position. 16842931 also opens ATTR_ARRAY_43, ATTR_ARRAY_68
     * and ATTR_ARRAY_101, each time in slot 0.
     */
    public static final int[] ATTR_ARRAY_2 = new int[]{16842931};


    /**
     * 16843071 sits in slot 0 here and in ATTR_ARRAY_27, but in slot 11 of ATTR_ARRAY_38, behind
     * eleven smaller ids. The slot of an id depends on the array, not on the id alone.
     */
    public static final int[] ATTR_ARRAY_3 = new int[]{16843071};


    /**
     * Length 0, so no position is valid and any indexed read throws
     * ArrayIndexOutOfBoundsException. Only its length, or a loop over it that runs zero times, can
     * be used without an exception.
     */
    public static final int[] ATTR_ARRAY_4 = new int[0];


    /**
     * Shares five of its six ids with ATTR_ARRAY_1 but not their slots. 2130969145 is slot 3 here
     * and slot 13 there, because this array has three smaller ids ahead of it and ATTR_ARRAY_1 has
     * thirteen.
     */
    public static final int[] ATTR_ARRAY_5 = new int[]{2130968655, 2130968662, 2130968826, 2130969145, 2130969716, 2130969871};


    public static final int[] ATTR_ARRAY_6 = new int[]{2130969051, 2130969192};


    public static final int[] ATTR_ARRAY_7 = new int[]{16842994, 2130968730, 2130968733, 2130969329, 2130969330, 2130969493, 2130969650, 2130969658};


    /**
     * Holds the same six ids in the same order as ATTR_ARRAY_123, yet the two are separate array
     * objects. == between them is false and Arrays.equals is true, and writing an element of one
     * leaves the other unchanged.
     */
    public static final int[] ATTR_ARRAY_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};


    public static final int[] ATTR_ARRAY_9 = new int[]{16842960, 16843161};


    /**
     * 16843161 is slot 0 here and in ATTR_ARRAY_124, but slot 1 in ATTR_ARRAY_9, where 16842960
     * comes before it.
     */
    public static final int[] ATTR_ARRAY_10 = new int[]{16843161, 16843849, 16843850, 16843851};


    public static final int[] ATTR_ARRAY_11 = new int[]{16842964, 16843919, 16844096, 2130969020, 2130969052, 2130969318, 2130969319, 2130969320, 2130969702};


    public static final int[] ATTR_ARRAY_12 = new int[]{2130969693, 2130969694, 2130969698, 2130969699};


    public static final int[] ATTR_ARRAY_13 = new int[]{2130969314, 2130969315, 2130969316};


    /**
     * new int[0] allocates a distinct array for each field, so this array and ATTR_ARRAY_4 are
     * equal by Arrays.equals but not by ==. Test for emptiness by length, not by identity.
     */
    public static final int[] ATTR_ARRAY_14 = new int[0];


    public static final int[] ATTR_ARRAY_15 = new int[]{16843033, 2130969682, 2130969854, 2130969855};


    public static final int[] ATTR_ARRAY_16 = new int[]{16843074, 2130969848, 2130969849, 2130969850};


    /**
     * 16842804, the smallest id in this array, also opens ATTR_ARRAY_18, 29, 86, 113, 114, 133 and
     * 135, so slot 0 holds that same id in all eight arrays.
     */
    public static final int[] ATTR_ARRAY_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};


    /**
     * 22 ids. The run from 2130968998 to 2130969006 skips 2130969002, so slot 10 holds 2130969003,
     * not the 2130969002 that counting up from slot 6 would suggest.
     */
    public static final int[] ATTR_ARRAY_18 = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969024, 2130969086, 2130969122, 2130969131, 2130969239, 2130969322, 2130969766, 2130969821};


    /**
     * The first long run here goes from 2130968578 in slot 2 to 2130968590 in slot 14, then jumps
     * to 2130968592 in slot 15. The skipped 2130968591 is held in slot 13 of ATTR_ARRAY_90.
     */
    public static final int[] ATTR_ARRAY_19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646, 2130968703, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736, 2130968772, 2130968783, 2130968839, 2130968840, 2130968841, 2130968843, 2130968844, 2130968845, 2130968846, 2130968871, 2130968873, 2130968895, 2130968926, 2130968976, 2130968981, 2130968982, 2130968988, 2130968993, 2130969011, 2130969012, 2130969016, 2130969017, 2130969019, 2130969160, 2130969179, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969529, 2130969530, 2130969531, 2130969553, 2130969555, 2130969582, 2130969584, 2130969585, 2130969586, 2130969616, 2130969621, 2130969623, 2130969624, 2130969669, 2130969670, 2130969729, 2130969789, 2130969791, 2130969792, 2130969793, 2130969795, 2130969796, 2130969797, 2130969798, 2130969809, 2130969810, 2130969874, 2130969875, 2130969877, 2130969878, 2130969925, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949};


    public static final int[] ATTR_ARRAY_20 = new int[]{2130968644, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130969162, 2130969163, 2130969238, 2130969423, 2130969427, 2130969505, 2130969508, 2130969923, 2130969924};


    public static final int[] ATTR_ARRAY_21 = new int[]{16843065, 2130969150, 2130969187, 2130969437, 2130969642, 2130969644, 2130969886, 2130969889, 2130969894};


    public static final int[] ATTR_ARRAY_22 = new int[]{2130968618, 2130968664, 2130969020, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969154, 2130969432, 2130969496, 2130969521, 2130969523, 2130969524, 2130969596};


    public static final int[] ATTR_ARRAY_23 = new int[]{16843072, 2130968901, 2130969204, 2130969628, 2130969636};


    /**
     * The run from 2130968689 to 2130968698 leaves out 2130968694, so slot 9 holds 2130968695. The
     * missing id is the only entry of ATTR_ARRAY_112.
     */
    public static final int[] ATTR_ARRAY_24 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969139, 2130969370, 2130969371, 2130969372, 2130969521, 2130969523, 2130969524, 2130969528, 2130969628, 2130969636, 2130969641};


    public static final int[] ATTR_ARRAY_25 = new int[]{2130968627};


    public static final int[] ATTR_ARRAY_26 = new int[]{2130969581, 2130969639};


    /**
     * Shares 2130968917, 2130968918, 2130968920, 2130968921 and 2130968923 with ATTR_ARRAY_116,
     * which also holds 2130968919 and 2130968922. So 2130968920 lands in slot 10 here and in slot
     * 3 there.
     */
    public static final int[] ATTR_ARRAY_27 = new int[]{16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968917, 2130968918, 2130968920, 2130968921, 2130968923};


    public static final int[] ATTR_ARRAY_28 = new int[]{16843016, 2130968769, 2130968770, 2130968771};


    /**
     * 42 ids, in slots 0 to 41. The pair 2130969628 and 2130969636, which makes up ATTR_ARRAY_83,
     * sits in slots 37 and 38 here.
     */
    public static final int[] ATTR_ARRAY_29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775, 2130968776, 2130968780, 2130968781, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968799, 2130968800, 2130968801, 2130968803, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130969038, 2130969151, 2130969166, 2130969171, 2130969598, 2130969628, 2130969636, 2130969646, 2130969811, 2130969826};


    public static final int[] ATTR_ARRAY_30 = new int[]{2130968774, 2130968795, 2130968796, 2130968797, 2130969625, 2130969659, 2130969661};


    public static final int[] ATTR_ARRAY_31 = new int[]{2130969188, 2130969190, 2130969191};


    public static final int[] ATTR_ARRAY_32 = new int[]{2130968815, 2130968818};


    /**
     * 2130969401 is slot 1 here and the only id of ATTR_ARRAY_107, where it is slot 0.
     */
    public static final int[] ATTR_ARRAY_33 = new int[]{2130968816, 2130969401, 2130969626};


    public static final int[] ATTR_ARRAY_34 = new int[]{2130968830, 2130968831, 2130968832, 2130968924, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969069, 2130969133, 2130969426, 2130969610, 2130969612, 2130969703, 2130969857, 2130969859, 2130969860, 2130969867, 2130969870, 2130969873};


    public static final int[] ATTR_ARRAY_35 = new int[]{2130969252, 2130969253};


    /**
     * 16843173 opens this array and ATTR_ARRAY_58, but it is slot 2 of ATTR_ARRAY_98, which has
     * two smaller ids ahead of it.
     */
    public static final int[] ATTR_ARRAY_36 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969234};


    /**
     * Begins like ATTR_ARRAY_79, with 16843015 and 2130968727, then diverges. 2130968738 is slot 2
     * here but slot 5 in ATTR_ARRAY_79, which has 2130968729, 2130968731 and 2130968732 in
     * between.
     */
    public static final int[] ATTR_ARRAY_37 = new int[]{16843015, 2130968727, 2130968738, 2130968739};


    /**
     * The run from 2130969254 to 2130969309 here also appears in ATTR_ARRAY_39, 41 and 66, but not
     * identically. ATTR_ARRAY_41 lacks 2130969272 and 2130969295, ATTR_ARRAY_66 lacks 2130969288,
     * and all four skip 2130969300. After each gap, the slots drift apart from array to array.
     */
    public static final int[] ATTR_ARRAY_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968767, 2130968906, 2130968907, 2130968997, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969487, 2130969488, 2130969537, 2130969545, 2130969551, 2130969576, 2130969577, 2130969578, 2130969897, 2130969899, 2130969901, 2130969930};


    /**
     * Differs from ATTR_ARRAY_38 near its end. It holds 2130969313 between 2130969312 and
     * 2130969317, which ATTR_ARRAY_38 does not, and it stops at 2130969317 where ATTR_ARRAY_38
     * continues.
     */
    public static final int[] ATTR_ARRAY_39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686, 2130968767, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968903, 2130968906, 2130968907, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969246, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969313, 2130969317};


    public static final int[] ATTR_ARRAY_40 = new int[]{2130968909, 2130969550};


    /**
     * 2130969272 and 2130969295 are absent here. So every id in this run after 2130969271 sits one
     * slot lower than counting from 2130969254 suggests, and every id after 2130969294 sits two
     * slots lower.
     */
    public static final int[] ATTR_ARRAY_41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968767, 2130968902, 2130968906, 2130968907, 2130968974, 2130968997, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969141, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969487, 2130969488, 2130969537, 2130969545, 2130969551, 2130969578, 2130969899, 2130969901};


    public static final int[] ATTR_ARRAY_42 = new int[]{2130969233, 2130969701};


    /**
     * Holds 2130969300, 2130969310 and 2130969311, the ids that the long runs in ATTR_ARRAY_38,
     * 39, 41 and 66 step over.
     */
    public static final int[] ATTR_ARRAY_43 = new int[]{16842931, 2130969249, 2130969250, 2130969251, 2130969300, 2130969310, 2130969311};


    public static final int[] ATTR_ARRAY_44 = new int[]{2130968643, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130969434};


    public static final int[] ATTR_ARRAY_45 = new int[]{2130968641, 2130968642, 2130968683, 2130968838, 2130969002, 2130969138, 2130969668, 2130969832};


    /**
     * The single id 2130969020 recurs widely, and its slot is set by each array's layout: 0 here,
     * 1 in ATTR_ARRAY_47, 2 in ATTR_ARRAY_22 and 99, 3 in ATTR_ARRAY_11, 4 in ATTR_ARRAY_49, 6 in
     * ATTR_ARRAY_113 and 120, 8 in ATTR_ARRAY_101, 9 in ATTR_ARRAY_74 and 12 in ATTR_ARRAY_1.
     */
    public static final int[] ATTR_ARRAY_46 = new int[]{2130969020};


    public static final int[] ATTR_ARRAY_47 = new int[]{2130968829, 2130969020, 2130969062, 2130969063, 2130969151, 2130969646, 2130969651};


    public static final int[] ATTR_ARRAY_48 = new int[]{2130968687, 2130968688};


    public static final int[] ATTR_ARRAY_49 = new int[]{16842766, 2130968664, 2130968665, 2130968702, 2130969020, 2130969038, 2130969077, 2130969078, 2130969151, 2130969164, 2130969425, 2130969572, 2130969598, 2130969628, 2130969636, 2130969646, 2130969917};


    /**
     * The first entry of ATTR_ARRAY_48 on its own. Slot 0 names 2130968687 in both arrays, while
     * slot 1 exists only in ATTR_ARRAY_48.
     */
    public static final int[] ATTR_ARRAY_50 = new int[]{2130968687};


    public static final int[] ATTR_ARRAY_51 = new int[]{2130969221, 2130969323};


    public static final int[] ATTR_ARRAY_52 = new int[]{2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129};


    public static final int[] ATTR_ARRAY_53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969121, 2130969130, 2130969131, 2130969132, 2130969906};


    public static final int[] ATTR_ARRAY_54 = new int[]{16843017, 16843264, 2130969135};


    public static final int[] ATTR_ARRAY_55 = new int[]{16842755, 16842960, 16842961};


    /**
     * ATTR_ARRAY_55 without its middle id 16842960. So 16842961 moves from slot 2 there to slot 1
     * here, while 16842755 stays at slot 0.
     */
    public static final int[] ATTR_ARRAY_56 = new int[]{16842755, 16842961};


    public static final int[] ATTR_ARRAY_57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};


    public static final int[] ATTR_ARRAY_58 = new int[]{16843173, 16844052};


    public static final int[] ATTR_ARRAY_59 = new int[]{2130968630, 2130968699, 2130968721, 2130968925, 2130968946, 2130969180, 2130969181, 2130969182, 2130969183, 2130969519, 2130969600, 2130969601, 2130969602, 2130969932};


    public static final int[] ATTR_ARRAY_60 = new int[]{2130969370, 2130969371, 2130969372, 2130969521, 2130969523, 2130969524, 2130969526, 2130969528};


    /**
     * 19 ids. ATTR_ARRAY_62 drops 16843552 and 16843553 from the front of this list, so 16843554
     * is slot 3 here and slot 1 there.
     */
    public static final int[] ATTR_ARRAY_61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969137, 2130969487, 2130969489, 2130969897, 2130969899, 2130969901};


    /**
     * Same length as ATTR_ARRAY_64, 21 ids, with the same first 16, but the tails are offset by
     * one. This array ends with 2130969934 to 2130969938 and that one with 2130969933 to
     * 2130969937, so 2130969934 is slot 16 here and slot 17 there.
     */
    public static final int[] ATTR_ARRAY_62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969137, 2130969487, 2130969489, 2130969899, 2130969901, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938};


    public static final int[] ATTR_ARRAY_63 = new int[]{2130968950, 2130968997, 2130969137, 2130969231, 2130969489, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969662, 2130969899};


    public static final int[] ATTR_ARRAY_64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968950, 2130969137, 2130969487, 2130969489, 2130969899, 2130969901, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937};


    public static final int[] ATTR_ARRAY_65 = new int[]{2130969137, 2130969489, 2130969490, 2130969491, 2130969509, 2130969511, 2130969512, 2130969903, 2130969904, 2130969905, 2130969927, 2130969928, 2130969929};


    /**
     * 76 ids, in slots 0 to 75. Its run from 2130969254 reaches 2130969287 at slot 49, then jumps
     * to 2130969289 at slot 50, because 2130969288 is left out.
     */
    public static final int[] ATTR_ARRAY_66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968684, 2130968685, 2130968686, 2130968767, 2130968906, 2130968907, 2130969141, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969424, 2130969429, 2130969436, 2130969440};


    public static final int[] ATTR_ARRAY_67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968986, 2130968991, 2130969430, 2130969645};


    public static final int[] ATTR_ARRAY_68 = new int[]{16842931, 16842996, 16842997, 16843137};


    public static final int[] ATTR_ARRAY_69 = new int[]{2130969185, 2130969189};


    public static final int[] ATTR_ARRAY_70 = new int[]{16843436, 16843437};


    public static final int[] ATTR_ARRAY_71 = new int[]{2130968657, 2130968658, 2130968659, 2130968660, 2130968664};


    public static final int[] ATTR_ARRAY_72 = new int[]{2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378};


    public static final int[] ATTR_ARRAY_73 = new int[]{16843296, 16843916, 2130969010, 2130969654, 2130969655, 2130969656, 2130969657};


    public static final int[] ATTR_ARRAY_74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968934, 2130969020, 2130969165, 2130969167, 2130969168, 2130969169, 2130969172, 2130969173, 2130969598, 2130969628, 2130969636, 2130969704, 2130969705, 2130969872};


    public static final int[] ATTR_ARRAY_75 = new int[]{16842766, 2130968773, 2130969625, 2130969661};


    /**
     * The ids are plain ints. The largest one here, 2130969956, is only 16513691 below
     * Integer.MAX_VALUE, so arithmetic on ids, unlike arithmetic on positions, can overflow.
     */
    public static final int[] ATTR_ARRAY_76 = new int[]{16843277, 2130968664, 2130968961, 2130968962, 2130968963, 2130968964, 2130969503, 2130969583, 2130969954, 2130969955, 2130969956};


    public static final int[] ATTR_ARRAY_77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969202, 2130969214, 2130969215, 2130969222, 2130969223, 2130969228};


    public static final int[] ATTR_ARRAY_78 = new int[]{16843237, 2130968751, 2130968775, 2130968777, 2130968778, 2130968779, 2130968780, 2130969598, 2130969628, 2130969636, 2130969695, 2130969704, 2130969705};


    public static final int[] ATTR_ARRAY_79 = new int[]{16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968738, 2130968766, 2130968782, 2130969041, 2130969048, 2130969919};


    public static final int[] ATTR_ARRAY_80 = new int[]{2130969696, 2130969697};


    public static final int[] ATTR_ARRAY_81 = new int[]{2130968987, 2130968989, 2130968990, 2130968992, 2130969240};


    /**
     * 2130969919 is slot 1 here, slot 0 of ATTR_ARRAY_127 and slot 10, the last, of the eleven-id
     * ATTR_ARRAY_79.
     */
    public static final int[] ATTR_ARRAY_82 = new int[]{2130968738, 2130969919};


    /**
     * 2130969628 and 2130969636 appear together in many arrays. Here they are slots 0 and 1, in
     * ATTR_ARRAY_23 slots 3 and 4, and in ATTR_ARRAY_29 slots 37 and 38.
     */
    public static final int[] ATTR_ARRAY_83 = new int[]{2130969628, 2130969636};


    public static final int[] ATTR_ARRAY_84 = new int[]{2130969835, 2130969836, 2130969837, 2130969838, 2130969890, 2130969891, 2130969892};


    public static final int[] ATTR_ARRAY_85 = new int[]{16843958, 16844159, 2130969322};


    /**
     * Matches ATTR_ARRAY_85 in slots 1 and 2 and differs only in slot 0, which holds 16842804 here
     * and 16843958 there.
     */
    public static final int[] ATTR_ARRAY_86 = new int[]{16842804, 16844159, 2130969322};


    public static final int[] ATTR_ARRAY_87 = new int[]{2130968664, 2130968817, 2130969232};


    public static final int[] ATTR_ARRAY_88 = new int[]{2130969345, 2130969347, 2130969496, 2130969713, 2130969858};


    public static final int[] ATTR_ARRAY_89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};


    /**
     * 23 ids. It holds 16842766, 16842960 and 16843156 like ATTR_ARRAY_89, but not 16843232. The
     * two arrays cannot share position constants even for their common ids: 16843156 is slot 4
     * here and slot 2 there.
     */
    public static final int[] ATTR_ARRAY_90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968910, 2130969172, 2130969173, 2130969507, 2130969643, 2130969880};


    public static final int[] ATTR_ARRAY_91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969571, 2130969706};


    public static final int[] ATTR_ARRAY_92 = new int[]{2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446};


    public static final int[] ATTR_ARRAY_93 = new int[]{2130968633, 2130968636, 2130968997, 2130969486, 2130969488, 2130969537, 2130969576, 2130969577, 2130969578, 2130969899};


    public static final int[] ATTR_ARRAY_94 = new int[]{2130969510, 2130969513};


    public static final int[] ATTR_ARRAY_95 = new int[]{2130968639, 2130968947, 2130969246, 2130969447, 2130969487, 2130969647};


    public static final int[] ATTR_ARRAY_96 = new int[]{2130968965, 2130969247};


    public static final int[] ATTR_ARRAY_97 = new int[]{2130969763, 2130969764, 2130969765};


    public static final int[] ATTR_ARRAY_98 = new int[]{16843093, 16843097, 16843173, 2130969369, 2130969628};


    public static final int[] ATTR_ARRAY_99 = new int[]{2130968614, 2130968664, 2130969020, 2130969200, 2130969201, 2130969206, 2130969207, 2130969211, 2130969212, 2130969213, 2130969225, 2130969226, 2130969227, 2130969228, 2130969237, 2130969431};


    public static final int[] ATTR_ARRAY_100 = new int[]{2130969144, 2130969209, 2130969433, 2130969521, 2130969526, 2130969528, 2130969628, 2130969636};


    /**
     * 36 ids, in slots 0 to 35. 2130969020 sits at slot 8, after four small ids and four larger
     * ones, and the last slot holds 2130969881.
     */
    public static final int[] ATTR_ARRAY_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968705, 2130968989, 2130968990, 2130969008, 2130969020, 2130969144, 2130969201, 2130969203, 2130969205, 2130969206, 2130969207, 2130969208, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969224, 2130969226, 2130969228, 2130969229, 2130969431, 2130969628, 2130969636, 2130969707, 2130969708, 2130969709, 2130969710, 2130969881};


    public static final int[] ATTR_ARRAY_102 = new int[]{2130968814, 2130969762};


    public static final int[] ATTR_ARRAY_103 = new int[]{2130968645, 2130968994, 2130968995, 2130968996, 2130969321, 2130969420, 2130969428, 2130969492, 2130969501, 2130969515, 2130969599, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969882, 2130969883, 2130969884};


    /**
     * 16843126 is slot 0 here but slot 1 in ATTR_ARRAY_121, behind 16842930.
     */
    public static final int[] ATTR_ARRAY_104 = new int[]{16843126, 16843465, 2130969518};


    public static final int[] ATTR_ARRAY_105 = new int[]{2130969692};


    /**
     * Five ids. 2130969288 in slot 2 is the id that ATTR_ARRAY_66 leaves out of its run. Slot 4,
     * the last, holds 2130969930, which also ends ATTR_ARRAY_38.
     */
    public static final int[] ATTR_ARRAY_106 = new int[]{16842972, 16843551, 2130969288, 2130969487, 2130969930};


    public static final int[] ATTR_ARRAY_107 = new int[]{2130969401};


    public static final int[] ATTR_ARRAY_108 = new int[]{2130969438, 2130969922};


    public static final int[] ATTR_ARRAY_109 = new int[]{2130969520, 2130969527};


    public static final int[] ATTR_ARRAY_110 = new int[]{16842948, 16842987, 16842993, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969248, 2130969597, 2130969667, 2130969683};


    public static final int[] ATTR_ARRAY_111 = new int[]{2130969194};


    public static final int[] ATTR_ARRAY_112 = new int[]{2130968694};


    public static final int[] ATTR_ARRAY_113 = new int[]{16842804, 16843087, 16843088, 2130968664, 2130968966, 2130968968, 2130969020, 2130969134, 2130969152, 2130969496, 2130969704, 2130969705, 2130969856};


    /**
     * 29 ids, the same count as ATTR_ARRAY_1, but equal length does not make their slots
     * interchangeable: slot 0 is 16842804 here and 2130968655 there.
     */
    public static final int[] ATTR_ARRAY_114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968647, 2130968654, 2130968664, 2130968819, 2130968900, 2130968967, 2130969140, 2130969144, 2130969152, 2130969174, 2130969245, 2130969579, 2130969580, 2130969613, 2130969614, 2130969615, 2130969711, 2130969720, 2130969918, 2130969931};


    /**
     * Ten ids. The run from 2130968929 to 2130968939 omits 2130968934, so slots 5 to 9 hold
     * 2130968935 to 2130968939. The omitted id sits in slot 8 of ATTR_ARRAY_74.
     */
    public static final int[] ATTR_ARRAY_115 = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939};


    public static final int[] ATTR_ARRAY_116 = new int[]{2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130969628, 2130969636, 2130969704, 2130969705};


    public static final int[] ATTR_ARRAY_117 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968928, 2130969628, 2130969636};


    public static final int[] ATTR_ARRAY_118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969142, 2130969143, 2130969235, 2130969236, 2130969439, 2130969833, 2130969834, 2130969839, 2130969840, 2130969841, 2130969845, 2130969846, 2130969847, 2130969851, 2130969852, 2130969853, 2130969886, 2130969887, 2130969888, 2130969893};


    public static final int[] ATTR_ARRAY_119 = new int[]{2130969664, 2130969665, 2130969666};


    public static final int[] ATTR_ARRAY_120 = new int[]{16843039, 2130968612, 2130968637, 2130968661, 2130968664, 2130968665, 2130969020, 2130969421, 2130969628, 2130969636};


    public static final int[] ATTR_ARRAY_121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969554};


    public static final int[] ATTR_ARRAY_122 = new int[]{16842960, 2130968908};


    public static final int[] ATTR_ARRAY_123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};


    public static final int[] ATTR_ARRAY_124 = new int[]{16843161};


    public static final int[] ATTR_ARRAY_125 = new int[]{2130968969};


    /**
     * 16843074 is slot 2 here, behind 16843044 and 16843045, and slot 0 of ATTR_ARRAY_16.
     */
    public static final int[] ATTR_ARRAY_126 = new int[]{16843044, 16843045, 16843074, 2130969649, 2130969676, 2130969725, 2130969726, 2130969730, 2130969842, 2130969843, 2130969844, 2130969885, 2130969895, 2130969896};


    public static final int[] ATTR_ARRAY_127 = new int[]{2130969919};


    public static final int[] ATTR_ARRAY_128 = new int[]{16842754, 16842994, 16843087};


    /**
     * 27 ids. Slots 0 to 21 run from 2130969733 to 2130969754. Because 2130969755 and 2130969758
     * are absent, slots 22 to 26 hold 2130969756, 2130969757, 2130969759, 2130969760 and
     * 2130969761.
     */
    public static final int[] ATTR_ARRAY_129 = new int[]{2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969756, 2130969757, 2130969759, 2130969760, 2130969761};


    public static final int[] ATTR_ARRAY_130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969122, 2130969131, 2130969766, 2130969821};


    public static final int[] ATTR_ARRAY_131 = new int[]{2130969816};


    /**
     * 74 ids, in slots 0 to 73. The last one, 2130969719, is the slot that the largest position
     * value in the class, 73, would read.
     */
    public static final int[] ATTR_ARRAY_132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968948, 2130968949, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969053, 2130969146, 2130969147, 2130969148, 2130969149, 2130969156, 2130969157, 2130969158, 2130969159, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969547, 2130969548, 2130969549, 2130969568, 2130969569, 2130969570, 2130969628, 2130969636, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969717, 2130969718, 2130969719};


    public static final int[] ATTR_ARRAY_133 = new int[]{16842804, 2130969036, 2130969037};


    /**
     * 30 ids. The run from 2130968911 to 2130968916 also forms slots 3 to 8 of ATTR_ARRAY_1, but
     * here it occupies slots 5 to 10, two later, because five ids come ahead of it instead of
     * three.
     */
    public static final int[] ATTR_ARRAY_134 = new int[]{16842927, 16843072, 2130968728, 2130968827, 2130968828, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969344, 2130969346, 2130969422, 2130969431, 2130969494, 2130969495, 2130969554, 2130969712, 2130969714, 2130969715, 2130969857, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969868, 2130969869};


    public static final int[] ATTR_ARRAY_135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};


    public static final int[] ATTR_ARRAY_136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969897};


    public static final int[] ATTR_ARRAY_137 = new int[]{16842960, 2130968653, 2130968904, 2130968905, 2130969014, 2130969247, 2130969484, 2130969537, 2130969684, 2130969898, 2130969900};


    /**
     * 2130968908 opens this array but is slot 1 of ATTR_ARRAY_122, behind 16842960.
     */
    public static final int[] ATTR_ARRAY_138 = new int[]{2130968908, 2130969592, 2130969593, 2130969594, 2130969595};


    public static final int[] ATTR_ARRAY_139 = new int[]{16842752, 16842970, 2130969522, 2130969525, 2130969831};


    public static final int[] ATTR_ARRAY_140 = new int[]{16842964, 2130968664, 2130968665};


    /**
     * 16842948 alone. The same id is slot 0 of ATTR_ARRAY_38, 39, 41, 66 and 110, but slot 1 of
     * ATTR_ARRAY_67.
     */
    public static final int[] ATTR_ARRAY_141 = new int[]{16842948};


    /**
     * Three ids, in slots 0 to 2. 16842994, in slot 1 here, is slot 0 of ATTR_ARRAY_7 and slot 1
     * of ATTR_ARRAY_128.
     */
    public static final int[] ATTR_ARRAY_142 = new int[]{16842960, 16842994, 16842995};
}
