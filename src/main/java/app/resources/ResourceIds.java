/*
 * Holds 437 int constants, RES_1 to RES_437, and 55 int arrays, ARRAY_1 to ARRAY_55, with no
 * methods or logic. The constants range from 0 to 64, small enough to serve as positions in the
 * arrays, but nothing here ties any constant to a particular array, so that pairing lives entirely
 * with the callers. Each RES field is a compile-time constant, so Java copies its value into every
 * class that uses it when that class is compiled, and such a class keeps the old value until it is
 * rebuilt. The arrays are not constants: each is built once when the class is initialized and is
 * read through its field at run time.
 */
package app.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class ResourceIds {
  /**
   * RES_1 is 17, which is a valid position only in arrays of at least 18 entries: ARRAY_7,
   * ARRAY_14, ARRAY_25, ARRAY_46, ARRAY_39, ARRAY_50, ARRAY_9 and ARRAY_53. In general a value v
   * is in range only where the array length is at least v + 1. Used against a shorter array, it
   * makes the read throw ArrayIndexOutOfBoundsException. Many RES constants share a value, as
   * RES_8 and RES_11 both do with 4, so only the name tells them apart.
   */
  public static final int RES_1 = 17;
  public static final int RES_2 = 7;
  public static final int RES_3 = 9;
  public static final int RES_4 = 21;
  public static final int RES_5 = 3;
  public static final int RES_6 = 2;
  public static final int RES_7 = 5;
  public static final int RES_8 = 4;
  public static final int RES_9 = 12;
  public static final int RES_10 = 15;
  public static final int RES_11 = 4;
  public static final int RES_12 = 3;
  public static final int RES_13 = 1;
  public static final int RES_14 = 15;
  public static final int RES_15 = 3;
  /**
   * RES_16 is the first of many zero values. Zero is in range for all 55 arrays, since none is
   * empty. For the eight single-entry arrays, ARRAY_6, ARRAY_19, ARRAY_24, ARRAY_40, ARRAY_42,
   * ARRAY_43, ARRAY_48 and ARRAY_52, it is the only value that is in range.
   */
  public static final int RES_16 = 0;
  public static final int RES_17 = 1;
  /**
   * At 47, RES_18 is past the end of every array except ARRAY_53. The next longest, ARRAY_9, has
   * 42 entries and ends at position 41. Any constant from 42 to 64, this one included, can
   * therefore be used only with ARRAY_53.
   */
  public static final int RES_18 = 47;
  public static final int RES_19 = 6;
  /**
   * RES_20 and RES_21 both equal 0, like RES_16. Because each is a constant expression it may
   * serve as a case label, but putting any two of these three in the same switch statement fails
   * to compile as a duplicate label.
   */
  public static final int RES_20 = 0;
  public static final int RES_21 = 0;
  public static final int RES_22 = 5;
  public static final int RES_23 = 2;
  public static final int RES_24 = 1;
  public static final int RES_25 = 5;
  public static final int RES_26 = 3;
  public static final int RES_27 = 7;
  public static final int RES_28 = 0;
  public static final int RES_29 = 14;
  /**
   * 63 is the next-to-last position of ARRAY_53, whose 65 entries run from 0 to 64. Read against
   * that array, it yields 2130969578, the middle one of its final three values.
   */
  public static final int RES_30 = 63;
  public static final int RES_31 = 14;
  public static final int RES_32 = 10;
  public static final int RES_33 = 0;
  public static final int RES_34 = 1;
  public static final int RES_35 = 0;
  public static final int RES_36 = 10;
  /**
   * 23 is exactly one past the end of ARRAY_39, whose 23 entries stop at position 22. It fits only
   * ARRAY_50 (26 entries), ARRAY_9 (42) and ARRAY_53 (65).
   */
  public static final int RES_37 = 23;
  public static final int RES_38 = 6;
  public static final int RES_39 = 0;
  public static final int RES_40 = 7;
  public static final int RES_41 = 9;
  public static final int RES_42 = 46;
  public static final int RES_43 = 31;
  public static final int RES_44 = 4;
  public static final int RES_45 = 1;
  public static final int RES_46 = 6;
  public static final int RES_47 = 9;
  public static final int RES_48 = 10;
  public static final int RES_49 = 0;
  public static final int RES_50 = 19;
  public static final int RES_51 = 1;
  public static final int RES_52 = 6;
  public static final int RES_53 = 1;
  public static final int RES_54 = 14;
  public static final int RES_55 = 2;
  public static final int RES_56 = 1;
  public static final int RES_57 = 3;
  public static final int RES_58 = 0;
  public static final int RES_59 = 0;
  public static final int RES_60 = 2;
  public static final int RES_61 = 4;
  public static final int RES_62 = 18;
  public static final int RES_63 = 4;
  public static final int RES_64 = 11;
  public static final int RES_65 = 0;
  public static final int RES_66 = 3;
  public static final int RES_67 = 6;
  public static final int RES_68 = 2;
  public static final int RES_69 = 12;
  public static final int RES_70 = 2;
  public static final int RES_71 = 15;
  public static final int RES_72 = 4;
  public static final int RES_73 = 13;
  public static final int RES_74 = 1;
  public static final int RES_75 = 13;
  public static final int RES_76 = 6;
  public static final int RES_77 = 60;
  public static final int RES_78 = 9;
  public static final int RES_79 = 3;
  public static final int RES_80 = 12;
  public static final int RES_81 = 4;
  public static final int RES_82 = 15;
  public static final int RES_83 = 1;
  public static final int RES_84 = 36;
  public static final int RES_85 = 37;
  public static final int RES_86 = 16;
  public static final int RES_87 = 0;
  public static final int RES_88 = 53;
  public static final int RES_89 = 0;
  public static final int RES_90 = 1;
  public static final int RES_91 = 6;
  public static final int RES_92 = 29;
  public static final int RES_93 = 1;
  public static final int RES_94 = 3;
  public static final int RES_95 = 38;
  public static final int RES_96 = 1;
  public static final int RES_97 = 19;
  public static final int RES_98 = 0;
  public static final int RES_99 = 3;
  public static final int RES_100 = 39;
  public static final int RES_101 = 10;
  public static final int RES_102 = 20;
  public static final int RES_103 = 0;
  public static final int RES_104 = 3;
  public static final int RES_105 = 51;
  public static final int RES_106 = 8;
  public static final int RES_107 = 7;
  public static final int RES_108 = 2;
  public static final int RES_109 = 50;
  public static final int RES_110 = 0;
  public static final int RES_111 = 10;
  public static final int RES_112 = 0;
  public static final int RES_113 = 10;
  public static final int RES_114 = 57;
  public static final int RES_115 = 43;
  public static final int RES_116 = 16;
  public static final int RES_117 = 12;
  public static final int RES_118 = 3;
  public static final int RES_119 = 1;
  public static final int RES_120 = 9;
  public static final int RES_121 = 9;
  public static final int RES_122 = 5;
  public static final int RES_123 = 5;
  public static final int RES_124 = 0;
  public static final int RES_125 = 20;
  public static final int RES_126 = 10;
  public static final int RES_127 = 7;
  public static final int RES_128 = 35;
  public static final int RES_129 = 4;
  public static final int RES_130 = 35;
  public static final int RES_131 = 0;
  public static final int RES_132 = 13;
  /**
   * RES_133 holds the largest value in the class, 64, which is the last position of ARRAY_53 (65
   * entries minus one). No array has a position 65, so raising this value, or any other, above 64
   * puts it out of range for every array here.
   */
  public static final int RES_133 = 64;
  public static final int RES_134 = 5;
  public static final int RES_135 = 9;
  public static final int RES_136 = 1;
  public static final int RES_137 = 36;
  public static final int RES_138 = 16;
  public static final int RES_139 = 27;
  public static final int RES_140 = 28;
  public static final int RES_141 = 0;
  public static final int RES_142 = 8;
  public static final int RES_143 = 0;
  public static final int RES_144 = 14;
  public static final int RES_145 = 4;
  public static final int RES_146 = 7;
  public static final int RES_147 = 0;
  public static final int RES_148 = 2;
  public static final int RES_149 = 2;
  /**
   * Read against ARRAY_53, 62 selects 2130969577, three from the end. Suppose one entry were
   * inserted into that array before position 62. Then 2130969577 would move to 63, and position 62
   * would hold the former position-61 value, 2130969552. This constant would then pick that
   * neighbour unless it were raised to 63.
   */
  public static final int RES_150 = 62;
  public static final int RES_151 = 2;
  public static final int RES_152 = 13;
  public static final int RES_153 = 0;
  public static final int RES_154 = 27;
  public static final int RES_155 = 2;
  public static final int RES_156 = 3;
  public static final int RES_157 = 1;
  public static final int RES_158 = 1;
  public static final int RES_159 = 54;
  public static final int RES_160 = 2;
  public static final int RES_161 = 1;
  public static final int RES_162 = 30;
  public static final int RES_163 = 8;
  public static final int RES_164 = 0;
  public static final int RES_165 = 0;
  public static final int RES_166 = 15;
  public static final int RES_167 = 18;
  public static final int RES_168 = 0;
  public static final int RES_169 = 0;
  public static final int RES_170 = 5;
  public static final int RES_171 = 16;
  public static final int RES_172 = 1;
  public static final int RES_173 = 10;
  public static final int RES_174 = 4;
  public static final int RES_175 = 2;
  public static final int RES_176 = 28;
  public static final int RES_177 = 8;
  public static final int RES_178 = 21;
  public static final int RES_179 = 0;
  public static final int RES_180 = 6;
  public static final int RES_181 = 11;
  public static final int RES_182 = 1;
  public static final int RES_183 = 5;
  public static final int RES_184 = 3;
  public static final int RES_185 = 42;
  public static final int RES_186 = 0;
  public static final int RES_187 = 4;
  public static final int RES_188 = 7;
  public static final int RES_189 = 5;
  public static final int RES_190 = 4;
  public static final int RES_191 = 0;
  public static final int RES_192 = 4;
  public static final int RES_193 = 4;
  public static final int RES_194 = 34;
  public static final int RES_195 = 1;
  public static final int RES_196 = 2;
  public static final int RES_197 = 2;
  public static final int RES_198 = 14;
  public static final int RES_199 = 6;
  public static final int RES_200 = 9;
  public static final int RES_201 = 15;
  public static final int RES_202 = 12;
  public static final int RES_203 = 0;
  public static final int RES_204 = 3;
  public static final int RES_205 = 6;
  public static final int RES_206 = 1;
  public static final int RES_207 = 8;
  public static final int RES_208 = 14;
  public static final int RES_209 = 11;
  public static final int RES_210 = 1;
  public static final int RES_211 = 14;
  public static final int RES_212 = 13;
  public static final int RES_213 = 2;
  public static final int RES_214 = 7;
  public static final int RES_215 = 7;
  public static final int RES_216 = 25;
  public static final int RES_217 = 23;
  public static final int RES_218 = 40;
  public static final int RES_219 = 13;
  public static final int RES_220 = 20;
  public static final int RES_221 = 0;
  public static final int RES_222 = 30;
  public static final int RES_223 = 18;
  public static final int RES_224 = 17;
  public static final int RES_225 = 24;
  public static final int RES_226 = 7;
  public static final int RES_227 = 1;
  public static final int RES_228 = 49;
  public static final int RES_229 = 40;
  public static final int RES_230 = 2;
  public static final int RES_231 = 6;
  public static final int RES_232 = 22;
  public static final int RES_233 = 0;
  public static final int RES_234 = 1;
  public static final int RES_235 = 11;
  public static final int RES_236 = 2;
  public static final int RES_237 = 12;
  public static final int RES_238 = 0;
  public static final int RES_239 = 9;
  public static final int RES_240 = 6;
  public static final int RES_241 = 15;
  public static final int RES_242 = 4;
  public static final int RES_243 = 8;
  public static final int RES_244 = 1;
  public static final int RES_245 = 0;
  public static final int RES_246 = 1;
  public static final int RES_247 = 7;
  public static final int RES_248 = 5;
  public static final int RES_249 = 9;
  public static final int RES_250 = 3;
  public static final int RES_251 = 2;
  public static final int RES_252 = 1;
  public static final int RES_253 = 18;
  public static final int RES_254 = 29;
  public static final int RES_255 = 7;
  public static final int RES_256 = 59;
  public static final int RES_257 = 1;
  public static final int RES_258 = 5;
  public static final int RES_259 = 1;
  public static final int RES_260 = 2;
  public static final int RES_261 = 3;
  public static final int RES_262 = 21;
  public static final int RES_263 = 19;
  public static final int RES_264 = 6;
  public static final int RES_265 = 5;
  public static final int RES_266 = 10;
  public static final int RES_267 = 22;
  public static final int RES_268 = 0;
  public static final int RES_269 = 16;
  public static final int RES_270 = 10;
  public static final int RES_271 = 52;
  public static final int RES_272 = 7;
  public static final int RES_273 = 5;
  /**
   * 26 equals the length of ARRAY_50, so it is one past that array's last position, 25. Of all the
   * arrays, only ARRAY_9 and ARRAY_53 accept it.
   */
  public static final int RES_274 = 26;
  public static final int RES_275 = 45;
  public static final int RES_276 = 6;
  public static final int RES_277 = 2;
  public static final int RES_278 = 10;
  public static final int RES_279 = 13;
  public static final int RES_280 = 0;
  public static final int RES_281 = 5;
  public static final int RES_282 = 3;
  public static final int RES_283 = 2;
  public static final int RES_284 = 3;
  public static final int RES_285 = 1;
  public static final int RES_286 = 9;
  public static final int RES_287 = 6;
  public static final int RES_288 = 4;
  public static final int RES_289 = 0;
  public static final int RES_290 = 4;
  public static final int RES_291 = 0;
  public static final int RES_292 = 12;
  public static final int RES_293 = 1;
  public static final int RES_294 = 8;
  public static final int RES_295 = 33;
  public static final int RES_296 = 6;
  public static final int RES_297 = 9;
  public static final int RES_298 = 48;
  public static final int RES_299 = 3;
  public static final int RES_300 = 9;
  public static final int RES_301 = 16;
  public static final int RES_302 = 8;
  public static final int RES_303 = 3;
  public static final int RES_304 = 1;
  public static final int RES_305 = 1;
  public static final int RES_306 = 0;
  public static final int RES_307 = 13;
  public static final int RES_308 = 31;
  public static final int RES_309 = 26;
  public static final int RES_310 = 0;
  public static final int RES_311 = 3;
  public static final int RES_312 = 6;
  public static final int RES_313 = 2;
  public static final int RES_314 = 8;
  public static final int RES_315 = 16;
  public static final int RES_316 = 8;
  public static final int RES_317 = 21;
  public static final int RES_318 = 8;
  public static final int RES_319 = 61;
  public static final int RES_320 = 33;
  public static final int RES_321 = 7;
  public static final int RES_322 = 2;
  public static final int RES_323 = 0;
  public static final int RES_324 = 14;
  public static final int RES_325 = 6;
  public static final int RES_326 = 4;
  public static final int RES_327 = 7;
  public static final int RES_328 = 3;
  public static final int RES_329 = 5;
  public static final int RES_330 = 4;
  public static final int RES_331 = 5;
  public static final int RES_332 = 10;
  public static final int RES_333 = 20;
  public static final int RES_334 = 22;
  public static final int RES_335 = 0;
  public static final int RES_336 = 6;
  public static final int RES_337 = 15;
  public static final int RES_338 = 11;
  public static final int RES_339 = 17;
  public static final int RES_340 = 0;
  public static final int RES_341 = 1;
  public static final int RES_342 = 19;
  public static final int RES_343 = 6;
  public static final int RES_344 = 6;
  public static final int RES_345 = 8;
  public static final int RES_346 = 4;
  public static final int RES_347 = 2;
  public static final int RES_348 = 1;
  public static final int RES_349 = 1;
  public static final int RES_350 = 9;
  public static final int RES_351 = 2;
  public static final int RES_352 = 37;
  public static final int RES_353 = 18;
  public static final int RES_354 = 19;
  public static final int RES_355 = 19;
  public static final int RES_356 = 8;
  public static final int RES_357 = 3;
  public static final int RES_358 = 0;
  public static final int RES_359 = 4;
  public static final int RES_360 = 2;
  public static final int RES_361 = 17;
  public static final int RES_362 = 9;
  public static final int RES_363 = 1;
  public static final int RES_364 = 25;
  public static final int RES_365 = 1;
  public static final int RES_366 = 34;
  public static final int RES_367 = 39;
  public static final int RES_368 = 11;
  public static final int RES_369 = 58;
  public static final int RES_370 = 0;
  public static final int RES_371 = 0;
  public static final int RES_372 = 5;
  public static final int RES_373 = 0;
  public static final int RES_374 = 11;
  public static final int RES_375 = 32;
  public static final int RES_376 = 4;
  public static final int RES_377 = 8;
  public static final int RES_378 = 12;
  public static final int RES_379 = 32;
  public static final int RES_380 = 24;
  public static final int RES_381 = 20;
  public static final int RES_382 = 0;
  public static final int RES_383 = 1;
  public static final int RES_384 = 2;
  public static final int RES_385 = 15;
  public static final int RES_386 = 4;
  public static final int RES_387 = 7;
  public static final int RES_388 = 5;
  public static final int RES_389 = 23;
  public static final int RES_390 = 44;
  public static final int RES_391 = 2;
  public static final int RES_392 = 17;
  public static final int RES_393 = 7;
  public static final int RES_394 = 2;
  public static final int RES_395 = 5;
  public static final int RES_396 = 6;
  public static final int RES_397 = 17;
  public static final int RES_398 = 7;
  public static final int RES_399 = 14;
  public static final int RES_400 = 5;
  public static final int RES_401 = 3;
  public static final int RES_402 = 24;
  public static final int RES_403 = 4;
  public static final int RES_404 = 0;
  public static final int RES_405 = 3;
  public static final int RES_406 = 2;
  public static final int RES_407 = 0;
  public static final int RES_408 = 1;
  public static final int RES_409 = 12;
  public static final int RES_410 = 2;
  public static final int RES_411 = 25;
  public static final int RES_412 = 16;
  public static final int RES_413 = 18;
  public static final int RES_414 = 5;
  public static final int RES_415 = 9;
  public static final int RES_416 = 41;
  public static final int RES_417 = 0;
  public static final int RES_418 = 8;
  public static final int RES_419 = 41;
  public static final int RES_420 = 20;
  public static final int RES_421 = 2;
  public static final int RES_422 = 11;
  public static final int RES_423 = 10;
  public static final int RES_424 = 6;
  public static final int RES_425 = 5;
  public static final int RES_426 = 2;
  public static final int RES_427 = 8;
  public static final int RES_428 = 1;
  public static final int RES_429 = 1;
  public static final int RES_430 = 10;
  public static final int RES_431 = 12;
  public static final int RES_432 = 19;
  public static final int RES_433 = 11;
  public static final int RES_434 = 16;
  public static final int RES_435 = 5;
  public static final int RES_436 = 1;
  /**
   * RES_437 closes the constants with 11, the last position of ARRAY_29 (12 entries). It is in
   * range for that array and every longer one. It is out of range for all arrays of 11 entries or
   * fewer, such as ARRAY_5, ARRAY_37 and ARRAY_45.
   */
  public static final int RES_437 = 11;
  /**
   * Every array lists its entries in strictly ascending order with no repeats. Every entry falls
   * in one of two bands: a low one from 16842754 to 16844165 and a high one from 2130968610 to
   * 2130969781, with any low-band entries placed first. Keeping that order means inserting a new
   * entry at its sorted place, which shifts every later entry up one position; any index constant
   * aimed at or past that point must then grow by one. ARRAY_1 has 8 entries, 3 low then 5 high.
   */
  public static final int[] ARRAY_1 = {16842964, 16843919, 16844096, 2130968936, 2130968957, 2130969175, 2130969176, 2130969560};
  public static final int[] ARRAY_2 = {2130969170, 2130969171};
  public static final int[] ARRAY_3 = {2130968646, 2130968656, 2130968658, 2130969047, 2130969249, 2130969301, 2130969748};
  public static final int[] ARRAY_4 = {16843065, 2130969030, 2130969063, 2130969259, 2130969446, 2130969449, 2130969709, 2130969712, 2130969714};
  public static final int[] ARRAY_5 = {2130968654, 2130968936, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969033, 2130969314, 2130969316, 2130969317};
  public static final int[] ARRAY_6 = {2130969075};
  /**
   * ARRAY_7 shows that one value can sit at different positions in different arrays. Here
   * 2130969440 is at position 16, after 2 low entries and 14 high ones, but in ARRAY_32 it is at
   * position 0. An index is therefore meaningful only together with the array it is applied to.
   */
  public static final int[] ARRAY_7 = {16843039, 16843840, 2130968654, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130969020, 2130969314, 2130969316, 2130969317, 2130969320, 2130969440, 2130969443};
  public static final int[] ARRAY_8 = {16843071, 16843072, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968832, 2130968833, 2130968835, 2130968836, 2130968838};
  /**
   * ARRAY_9 is the second longest array, with 42 entries: 7 from the low band followed by 35 from
   * the high one. Its last valid position is 41.
   */
  public static final int[] ARRAY_9 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968770, 2130968771, 2130968772, 2130968774, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968948, 2130969031, 2130969051, 2130969055, 2130969418, 2130969440, 2130969443, 2130969454, 2130969642, 2130969646};
  public static final int[] ARRAY_10 = {2130968747, 2130968766, 2130968767, 2130968768, 2130969438, 2130969472, 2130969473};
  public static final int[] ARRAY_11 = {2130969064, 2130969066, 2130969067};
  public static final int[] ARRAY_12 = {2130968778, 2130968781};
  public static final int[] ARRAY_13 = {2130968779, 2130969241, 2130969439};
  /**
   * ARRAY_14 holds 20 entries, all from the high band. Unlike most of the longer arrays here, its
   * position 0 already holds a high-band value, 2130968793.
   */
  public static final int[] ARRAY_14 = {2130968793, 2130968794, 2130968839, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968968, 2130969016, 2130969252, 2130969423, 2130969425, 2130969561, 2130969669, 2130969671, 2130969672, 2130969697};
  public static final int[] ARRAY_15 = {2130969114, 2130969115};
  public static final int[] ARRAY_16 = {2130968792, 2130968936, 2130968966, 2130969031, 2130969454, 2130969468};
  public static final int[] ARRAY_17 = {2130968687, 2130968688};
  public static final int[] ARRAY_18 = {16842766, 2130968654, 2130968655, 2130968700, 2130968936, 2130968948, 2130968974, 2130968975, 2130969031, 2130969049, 2130969251, 2130969387, 2130969418, 2130969440, 2130969443, 2130969454, 2130969743};
  /**
   * ARRAY_19 repeats only the first entry of ARRAY_17, 2130968687, as its own one-element array.
   * Position 0 gives the same value in both. Position 1 exists only in ARRAY_17, where it is
   * 2130968688.
   */
  public static final int[] ARRAY_19 = {2130968687};
  public static final int[] ARRAY_20 = {2130969089, 2130969179};
  public static final int[] ARRAY_21 = {16843017, 16843264, 2130969017};
  /**
   * These four values reappear in ARRAY_7 at positions 12 to 15. The first three also occur in
   * ARRAY_5 at positions 8 to 10, so a value set shared between arrays still lands at a different
   * offset in each.
   */
  public static final int[] ARRAY_22 = {2130969314, 2130969316, 2130969317, 2130969320};
  public static final int[] ARRAY_23 = {2130969061, 2130969065};
  public static final int[] ARRAY_24 = {16843296};
  public static final int[] ARRAY_25 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968849, 2130968936, 2130969050, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969418, 2130969440, 2130969443, 2130969568, 2130969569};
  public static final int[] ARRAY_26 = {2130968746, 2130969438, 2130969473};
  /**
   * ARRAY_27 ends with 2130969781, the largest entry in any array. That is 16513866 below
   * Integer.MAX_VALUE, 2147483647, so int arithmetic that adds more than that to it wraps around
   * to a negative number.
   */
  public static final int[] ARRAY_27 = {16843277, 2130968873, 2130968874, 2130968875, 2130968876, 2130969299, 2130969406, 2130969779, 2130969780, 2130969781};
  public static final int[] ARRAY_28 = {16843191, 16843192, 16843193, 16843194, 2130969073, 2130969082, 2130969083, 2130969090, 2130969091, 2130969095};
  public static final int[] ARRAY_29 = {16843237, 2130968739, 2130968748, 2130968750, 2130968751, 2130968752, 2130969418, 2130969440, 2130969443, 2130969556, 2130969568, 2130969569};
  /**
   * ARRAY_30 and ARRAY_31 hold the same two values in the same order but are two distinct array
   * objects. ARRAY_30 == ARRAY_31 is false, while Arrays.equals(ARRAY_30, ARRAY_31) is true. A
   * change to one literal does not carry over to the other.
   */
  public static final int[] ARRAY_30 = {2130968731, 2130969744};
  public static final int[] ARRAY_31 = {2130968731, 2130969744};
  /**
   * The pair 2130969440 and 2130969443 makes up all of ARRAY_32. It also appears, adjacent and in
   * that order, in ARRAY_7, ARRAY_9, ARRAY_18, ARRAY_25, ARRAY_29, ARRAY_39, ARRAY_45 and
   * ARRAY_53.
   */
  public static final int[] ARRAY_32 = {2130969440, 2130969443};
  public static final int[] ARRAY_33 = {16843958, 16844159, 2130969178};
  /**
   * ARRAY_34 differs from ARRAY_33 only in its first entry, 16842804 instead of 16843958. The
   * shared entries keep positions 1 and 2 in both.
   */
  public static final int[] ARRAY_34 = {16842804, 16844159, 2130969178};
  public static final int[] ARRAY_35 = {2130968780, 2130969098};
  public static final int[] ARRAY_36 = {2130969293, 2130969573, 2130969670};
  public static final int[] ARRAY_37 = {2130968654, 2130968936, 2130969072, 2130969077, 2130969078, 2130969081, 2130969093, 2130969094, 2130969095, 2130969103, 2130969256};
  public static final int[] ARRAY_38 = {2130969024, 2130969257};
  public static final int[] ARRAY_39 = {16842964, 16842973, 16843039, 2130968936, 2130969024, 2130969072, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969092, 2130969095, 2130969256, 2130969440, 2130969443};
  public static final int[] ARRAY_40 = {2130969241};
  public static final int[] ARRAY_41 = {2130969260, 2130969747};
  public static final int[] ARRAY_42 = {2130969069};
  public static final int[] ARRAY_43 = {2130968694};
  /**
   * ARRAY_44 climbs by one from 2130968844 to 2130968854 but skips 2130968849. From position 5
   * onward, an entry therefore equals 2130968845 plus its position rather than 2130968844 plus it.
   * Position 5, for example, holds 2130968850.
   */
  public static final int[] ARRAY_44 = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854};
  public static final int[] ARRAY_45 = {2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969440, 2130969443, 2130969568, 2130969569};
  public static final int[] ARRAY_46 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969022, 2130969023, 2130969101, 2130969102, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969658, 2130969659, 2130969660, 2130969664, 2130969709, 2130969710, 2130969711, 2130969713};
  public static final int[] ARRAY_47 = {16843039, 2130968610, 2130968626, 2130968651, 2130968654, 2130968655, 2130968936, 2130969247};
  public static final int[] ARRAY_48 = {2130969744};
  public static final int[] ARRAY_49 = {16842754, 16842994, 16843087};
  /**
   * ARRAY_50 is a run of 26 values with one gap. Positions 0 to 22 hold 2130969586 plus the
   * position, and 2130969609 is absent. Positions 23 to 25 hold 2130969587 plus the position, so
   * position 23 is 2130969610 and the last, position 25, is 2130969612.
   */
  public static final int[] ARRAY_50 = {2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969610, 2130969611, 2130969612};
  /**
   * ARRAY_51 has 16 entries, 12 from the low band and 4 from the high band. Its high-band values
   * begin at position 12.
   */
  public static final int[] ARRAY_51 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969005, 2130969014, 2130969617, 2130969645};
  public static final int[] ARRAY_52 = {2130969643};
  /**
   * ARRAY_53 is the longest array, with 65 entries at positions 0 to 64, and the only one long
   * enough for the larger RES values. Its first five entries are low-band, so high-band values
   * start at position 5 with 2130968706. Positions 62 to 64 end it with 2130969577, 2130969578 and
   * 2130969579.
   */
  public static final int[] ARRAY_53 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968958, 2130969026, 2130969027, 2130969028, 2130969029, 2130969036, 2130969037, 2130969038, 2130969039, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969369, 2130969370, 2130969371, 2130969383, 2130969384, 2130969385, 2130969440, 2130969443, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969577, 2130969578, 2130969579};
  public static final int[] ARRAY_54 = {16842804, 2130968946, 2130968947};
  /**
   * ARRAY_55 opens with 16842804, which is also the first entry of ARRAY_9, ARRAY_34 and ARRAY_54.
   * It closes with its only high-band value, 2130968654, at position 6.
   */
  public static final int[] ARRAY_55 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
}
