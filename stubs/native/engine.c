/*
 * Stand-in for the game engine's native library, which does not exist here (libengine.so).
 * One JNI function for each `native` method that the Java code declares: each prints its name and
 * arguments to standard output, keeps that line for the tests, and returns a plain default (0, false,
 * null). Written for this build; it runs nothing of a game.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

/*
 * Each call is printed into `line`; p_end writes it to standard output and keeps it in `calls`, which the
 * tests read with EngineCalls.take().
 */
static char *line_text, *calls_text;
static size_t line_size, calls_size;
static FILE *line_out, *calls_out;

static FILE *real_stdout(void) {
    return stdout;
}

static FILE *line_file(void) {
    if (line_out == NULL) line_out = open_memstream(&line_text, &line_size);
    return line_out;
}

#undef stdout
#define stdout line_file()
#define printf(...) fprintf(stdout, __VA_ARGS__)

static void p_str(JNIEnv *env, jstring s) {
    if (s == NULL) { fputs("null", stdout); return; }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    printf("\"%s\"", c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}

static void p_bytes(JNIEnv *env, jbyteArray a) {
    if (a == NULL) { fputs("null", stdout); return; }
    printf("byte[%d]", (int) (*env)->GetArrayLength(env, a));
}

static void p_ints(JNIEnv *env, jintArray a) {
    if (a == NULL) { fputs("null", stdout); return; }
    jsize n = (*env)->GetArrayLength(env, a);
    jint *v = (*env)->GetIntArrayElements(env, a, NULL);
    fputs("[", stdout);
    for (jsize i = 0; i < n; i++) printf(i ? ", %d" : "%d", (int) v[i]);
    fputs("]", stdout);
    (*env)->ReleaseIntArrayElements(env, a, v, JNI_ABORT);
}

static void p_floats(JNIEnv *env, jfloatArray a) {
    if (a == NULL) { fputs("null", stdout); return; }
    jsize n = (*env)->GetArrayLength(env, a);
    jfloat *v = (*env)->GetFloatArrayElements(env, a, NULL);
    fputs("[", stdout);
    for (jsize i = 0; i < n; i++) printf(i ? ", %g" : "%g", (double) v[i]);
    fputs("]", stdout);
    (*env)->ReleaseFloatArrayElements(env, a, v, JNI_ABORT);
}

static void p_obj(jobject o, const char *type) {
    if (o == NULL) fputs("null", stdout); else printf("<%s>", type);
}

static void p_end(void) {
    fputs(")\n", stdout);
    fflush(line_out);
    fwrite(line_text, 1, line_size, real_stdout());
    fflush(real_stdout());
    if (calls_out == NULL) calls_out = open_memstream(&calls_text, &calls_size);
    fwrite(line_text, 1, line_size, calls_out);
    rewind(line_out);
}

/* The calls since the last take, one line each. */
JNIEXPORT jstring JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_EngineCalls_take(JNIEnv *env, jclass cls) {
    if (calls_out == NULL) return (*env)->NewStringUTF(env, "");
    fclose(calls_out);
    calls_out = NULL;
    jstring taken = (*env)->NewStringUTF(env, calls_text);
    free(calls_text);
    return taken;
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_DialogManager_controlResolution(JNIEnv *env, jclass cls, jint a0, jint a1) {
    fputs("engine: DialogManager.controlResolution(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_prefQualifierImplementation_defineDead_operationCloneList(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: defineDead.operationCloneList(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_argumentBuildMulti(JNIEnv *env, jclass cls, jstring a0, jstring a1, jboolean a2, jstring a3) {
    fputs("engine: registerProcedure.argumentBuildMulti(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    fputs(a2 ? "true" : "false", stdout);
    fputs(", ", stdout);
    p_str(env, a3);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_arrayGuard(JNIEnv *env, jclass cls, jstring a0, jstring a1, jint a2) {
    fputs("engine: registerProcedure.arrayGuard(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_assignmentOverReco(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: registerProcedure.assignmentOverReco(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT jstring JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_definitionMemoryStr(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: registerProcedure.definitionMemoryStr(", stdout);
    p_str(env, a0);
    p_end();
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_hePreprocessor(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: registerProcedure.hePreprocessor(", stdout);
    p_str(env, a0);
    p_end();
    return NULL;
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_directorySolExit(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    fputs("engine: registerProcedure.directorySolExit(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_robPeDot_constantPrin_registerProcedure_groupCheckTemplate(JNIEnv *env, jclass cls, jstring a0, jstring a1) {
    fputs("engine: registerProcedure.groupCheckTemplate(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_bitwEvaluate(JNIEnv *env, jclass cls) {
    fputs("engine: boGame.bitwEvaluate(", stdout);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_bitwiseRadBa(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.bitwiseRadBa(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_creaConstant(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2) {
    fputs("engine: boGame.creaConstant(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    p_str(env, a2);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_direFunctor(JNIEnv *env, jclass cls) {
    fputs("engine: boGame.direFunctor(", stdout);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_documentItem(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.documentItem(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_entitySch(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.entitySch(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_equiModFlash(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2, jstring a3, jstring a4) {
    fputs("engine: boGame.equiModFlash(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    p_str(env, a2);
    fputs(", ", stdout);
    p_str(env, a3);
    fputs(", ", stdout);
    p_str(env, a4);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_iconEnuInstantiated(JNIEnv *env, jclass cls) {
    fputs("engine: boGame.iconEnuInstantiated(", stdout);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_meRawPrimitive(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.meRawPrimitive(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_parentBenefit(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.parentBenefit(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_rangeMa(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: boGame.rangeMa(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_popSoDatabase_boGame_relaIllinois(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2, jstring a3) {
    fputs("engine: boGame.relaIllinois(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    p_str(env, a2);
    fputs(", ", stdout);
    p_str(env, a3);
    p_end();
}

JNIEXPORT void JNICALL Java_jalvaDex_stackEfficient_recursiveSe_AbstractOverlay_Y1k(JNIEnv *env, jclass cls) {
    fputs("engine: AbstractOverlay.Y1k(", stdout);
    p_end();
}

JNIEXPORT jboolean JNICALL Java_jalvaDex_stackEfficient_recursiveSe_AbstractOverlay_VCtWNDLYM73GkQ(JNIEnv *env, jclass cls, jboolean a0) {
    fputs("engine: AbstractOverlay.VCtWNDLYM73GkQ(", stdout);
    fputs(a0 ? "true" : "false", stdout);
    p_end();
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_GameRenderer_touchBegin(JNIEnv *env, jclass cls, jint a0, jfloat a1, jfloat a2) {
    fputs("engine: GameRenderer.touchBegin(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    printf("%g", (double) a1);
    fputs(", ", stdout);
    printf("%g", (double) a2);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_GameRenderer_touchesMove(JNIEnv *env, jclass cls, jintArray a0, jfloatArray a1, jfloatArray a2) {
    fputs("engine: GameRenderer.touchesMove(", stdout);
    p_ints(env, a0);
    fputs(", ", stdout);
    p_floats(env, a1);
    fputs(", ", stdout);
    p_floats(env, a2);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_GameRenderer_touchesEnd(JNIEnv *env, jclass cls, jintArray a0, jfloatArray a1, jfloatArray a2) {
    fputs("engine: GameRenderer.touchesEnd(", stdout);
    p_ints(env, a0);
    fputs(", ", stdout);
    p_floats(env, a1);
    fputs(", ", stdout);
    p_floats(env, a2);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_GameRenderer_insertText(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: GameRenderer.insertText(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_HttpRequest_paEvent(JNIEnv *env, jobject self, jint a0, jint a1, jint a2, jstring a3, jbyteArray a4) {
    fputs("engine: HttpRequest.paEvent(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    fputs(", ", stdout);
    p_str(env, a3);
    fputs(", ", stdout);
    p_bytes(env, a4);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_HttpRequest_reprPseSeq(JNIEnv *env, jobject self, jint a0, jint a1, jlong a2, jlong a3, jlong a4) {
    fputs("engine: HttpRequest.reprPseSeq(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    fputs(", ", stdout);
    printf("%lld", (long long) a2);
    fputs(", ", stdout);
    printf("%lld", (long long) a3);
    fputs(", ", stdout);
    printf("%lld", (long long) a4);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_InputBar_localLoadAssembly(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: InputBar.localLoadAssembly(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_InputBar_saItem(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: InputBar.saItem(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_InputBar_stackQuality(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: InputBar.stackQuality(", stdout);
    p_str(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_explExitQuality_videoEvent(JNIEnv *env, jclass cls, jint a0, jint a1) {
    fputs("engine: explExitQuality.videoEvent(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_incrDeviModifier_parFi(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    fputs("engine: incrDeviModifier.parFi(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_incrDeviModifier_derivedSearchReso(JNIEnv *env, jclass cls, jstring a0, jint a1, jint a2, jboolean a3, jfloat a4, jboolean a5) {
    fputs("engine: incrDeviModifier.derivedSearchReso(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    fputs(", ", stdout);
    fputs(a3 ? "true" : "false", stdout);
    fputs(", ", stdout);
    printf("%g", (double) a4);
    fputs(", ", stdout);
    fputs(a5 ? "true" : "false", stdout);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_incrDeviModifier_functorOv(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    fputs("engine: incrDeviModifier.functorOv(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_incrDeviModifier_bitmapSerial(JNIEnv *env, jclass cls, jstring a0, jint a1, jint a2, jfloat a3, jboolean a4) {
    fputs("engine: incrDeviModifier.bitmapSerial(", stdout);
    p_str(env, a0);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    fputs(", ", stdout);
    printf("%g", (double) a3);
    fputs(", ", stdout);
    fputs(a4 ? "true" : "false", stdout);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_metSubComp_compatibleSuHan(JNIEnv *env, jclass cls, jfloat a0, jfloat a1, jfloat a2, jlong a3) {
    fputs("engine: metSubComp.compatibleSuHan(", stdout);
    printf("%g", (double) a0);
    fputs(", ", stdout);
    printf("%g", (double) a1);
    fputs(", ", stdout);
    printf("%g", (double) a2);
    fputs(", ", stdout);
    printf("%lld", (long long) a3);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_modePrioCom_partialCopy(JNIEnv *env, jclass cls, jbyteArray a0) {
    fputs("engine: modePrioCom.partialCopy(", stdout);
    p_bytes(env, a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_modePrioCom_byteLoadIterative(JNIEnv *env, jclass cls, jobject a0, jobject a1) {
    fputs("engine: modePrioCom.byteLoadIterative(", stdout);
    p_obj(a0, "Context");
    fputs(", ", stdout);
    p_obj(a1, "AssetManager");
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_modePrioCom_immutableComponent(JNIEnv *env, jclass cls, jboolean a0, jint a1, jint a2) {
    fputs("engine: modePrioCom.immutableComponent(", stdout);
    fputs(a0 ? "true" : "false", stdout);
    fputs(", ", stdout);
    printf("%d", (int) a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_modelingConReference_foStream(JNIEnv *env, jclass cls, jint a0) {
    fputs("engine: modelingConReference.foStream(", stdout);
    printf("%d", (int) a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_projectImm_editBoxBegin(JNIEnv *env, jclass cls, jint a0) {
    fputs("engine: projectImm.editBoxBegin(", stdout);
    printf("%d", (int) a0);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_projectImm_editBoxChanged(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    fputs("engine: projectImm.editBoxChanged(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    p_end();
}

JNIEXPORT void JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_projectImm_editBoxEnd(JNIEnv *env, jclass cls, jint a0, jstring a1, jint a2) {
    fputs("engine: projectImm.editBoxEnd(", stdout);
    printf("%d", (int) a0);
    fputs(", ", stdout);
    p_str(env, a1);
    fputs(", ", stdout);
    printf("%d", (int) a2);
    p_end();
}

JNIEXPORT jint JNICALL Java_valraRex_loopInstantiatedDispatch_rangeInte_statOperFor_rawBracketPi(JNIEnv *env, jclass cls, jstring a0) {
    fputs("engine: statOperFor.rawBracketPi(", stdout);
    p_str(env, a0);
    p_end();
    return 0;
}
