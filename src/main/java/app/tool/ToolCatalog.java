/*
 * Holds, in static state built once when the class loads, the definitions of every tool a user can
 * pick and the form fields each tool shows, plus helpers a form can call while rendering or
 * reading those fields. Initialization runs in textual order: fontNames first, then the static
 * block builds two font choice lists from it, then the standalone docxConverter definition, the
 * ordered tools list and finally categories. isVisible decides whether a field shows, given a map
 * of current values keyed by the names that fields depend on. indexOfOption, optionLabels and
 * optionValue all walk the same options list of a FieldDef, so a position counted by one addresses
 * the same entry in the others. Every member is static, so the class is used without an instance.
 */
package app.tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Catalog of the available tools and the form fields each tool shows.
 */
public abstract class ToolCatalog
{
    /**
     * The single source of the Bijoy font names, every one ending in MJ; both font choice lists in
     * the static block are built from it in this order. Its initializer runs before the static
     * block because it is declared earlier. That is what lets getFontNames() return a non-null
     * list there. SutonnyMJ, the default of both bijoy_font fields, is in this list. The field is
     * public, so callers can read it directly as well as through getFontNames.
     */
    public static final List<String> fontNames = ArraysKt.asList(new String[]{"ArhialkhanMJ", "AtraiMJ", "BhagirathiMJ", "BhairabMJ", "BongshaiMJ", "BorakMJ", "BorhalMJ", "BrahmaputraMJ", "BurigangaMJ", "BurigangaSushreeMJ", "ChandrabatiMatraMJ", "ChandrabatiMJ", "ChandrabatiSushreeMJ", "ChengiMJ", "ChitraMJ", "ChondanaMJ", "DhakarChithiMJ", "DhanShirhiMJ", "DholeshwariMJ", "DhonooMJ", "DhorolaMJ", "DorhatanaMJ", "GangaMJ", "GangaSagarMJ", "GhorautraMJ", "GoomtiMJ", "GoraiMJ", "HaldaMJ", "HooglyMJ", "IchamotiMJ", "IrabotiMJ", "JaJaDiMJ", "JomunaMJ", "JugantorMJ", "KalegongaMJ", "KalindiMJ", "KanchanMJ", "KarnaphuliMJ", "KashalongMJ", "KeertankhulaMJ", "KhooaimatraMJ", "KhooaiMJ", "KirtinashaMJ", "KongshoMatraMJ", "KongshoMJ", "KopotakshaMJ", "KorotoaMJ", "KumarkhaliMJ", "KushiraMJ", "MahouaMJ", "MatamuhuriMJ", "MeghnaMJ", "ModhumatiMJ", "MoghraMJ", "MohanandaMJ", "MonooMJ", "MuhuriMJ", "NobogongaMJ", "NorsundaMJ", "PadmaMJ", "PairaMJ", "ParashMJ", "ParashSushreeMJ", "PinkiyMJ", "PoshurMJ", "PunorvabaMJ", "RabeyaMJ", "RabeyaSreeMJ", "RatoolMJ", "RinkiyMJ", "RinkiySreeMJ", "RinkiySushreeMJ", "RupshaMJ", "SamakalMJ", "SanguMJ", "ShaldaMJ", "ShurmaMJ", "SonkhoMJ", "SugondhaMJ", "SumeshwariMJ", "SutonnyMJ", "SutonnySushreeMJ", "TangonMJ", "TangonMotaMJ", "TeeshtaMJ", "TitashMJ", "TonnyBanglaMJ", "TonnyMJ", "TonnySushreeMJ", "TuragMJ", "TuragSushreeMJ", "UrmeeMJ"});

    /**
     * Equals the id literal passed to docxConverter in the static block, which repeats the string
     * instead of referencing this constant, so a change here must be mirrored there. As a static
     * final String set from a literal, it is a compile-time constant and is inlined into classes
     * that read it.
     */
    public static final String docxToolId = "docx-converter";

    /**
     * The PDF to DOCX entry in tools takes its id from this constant, so the two stay equal by
     * construction. Like docxToolId, it is a compile-time constant and is inlined into classes
     * that read it.
     */
    public static final String pdfToDocxToolId = "pdf-to-docx";

    /**
     * Assigned once in the static block and kept out of tools, so code that walks tools never
     * meets this definition. Its category string, Convert, also appears nowhere in categories.
     */
    public static final ToolDef docxConverter;

    /**
     * Assigned in the static block only after both font choice lists exist, since the PDF to DOCX
     * entry embeds pdfBijoyFontChoices. The final modifier fixes the reference only; the list
     * object is whatever ArraysKt.asList returned.
     */
    public static final List<ToolDef> tools;

    /**
     * Every category string used by an entry of tools appears here exactly once, in the order the
     * groups occur in tools. A tool whose category string is missing here has no matching name in
     * this list.
     */
    public static final List<String> categories;

    static {
        // One choice per Bijoy font, value and label both the font name
        ArrayList<Pair> bijoyFontChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(getFontNames(), 10));
        // The ArrayList is sized by collectionSizeOrDefault of the same font list, and the loop then
        // appends choices in fontNames order, so the docx bijoy_font options follow the sequence
        // of fontNames. Calling getFontNames() here works only because fontNames is declared above
        // this block and is already assigned when the block runs. If the field were moved below
        // the block, it would still be null at this point.
        for (String fontName : getFontNames()) {
            // TuplesKt.to receives the same name twice. Nothing is filtered or deduplicated, so a
            // name repeated in fontNames would produce two identical choices.
            bijoyFontChoices.add(TuplesKt.to(fontName, fontName));
        }

        // Built apart from tools and never added to it, so it is reachable only through this
        // field. Its endpoint, /convert/document, lies outside the /convert/tools/ prefix.
        // direction defaults to unicode-to-bijoy. use_other_font and bijoy_font are constructed
        // with the pair direction / unicode-to-bijoy, and bijoy_2003_compatible with direction /
        // bijoy-to-unicode. bijoy_font also gets use_other_font / 1, and its default, SutonnyMJ,
        // is one of the generated choices. These names repeat sibling field ids, and isVisible
        // reads the values map by such a name, so renaming a field id means renaming every
        // reference to it.
        docxConverter = new ToolDef("docx-converter", "DOCX Converter", "DOCX \u09ab\u09be\u0987\u09b2 \u09b2\u09c7\u0996\u09be \u09ac\u09a6\u09b2\u09c7 \u09a6\u09bf\u09a8 \u2014 Bijoy \u09a5\u09c7\u0995\u09c7 Unicode, \u0985\u09a5\u09ac\u09be Unicode \u09a5\u09c7\u0995\u09c7 Bijoy\u0964", "Convert", "/convert/document", null, "document", "DOCX \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("docx"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                new FieldDef("direction", "\u0995\u09cb\u09a8 \u09ab\u09b2\u09be\u09ab\u09b2 \u099a\u09be\u09a8?", FieldKind.SELECT, "unicode-to-bijoy", ArraysKt.asList(new Pair[]{TuplesKt.to("unicode-to-bijoy", "Avro/Unicode \u09a5\u09c7\u0995\u09c7 Bijoy"), TuplesKt.to("bijoy-to-unicode", "Bijoy/SutonnyMJ \u09a5\u09c7\u0995\u09c7 Unicode")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                new FieldDef("use_other_font", "\u0985\u09a8\u09cd\u09af Bijoy font \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c1\u09a8", FieldKind.CHECKBOX, null, null, "SutonnyMJ-\u098f\u09b0 \u09ac\u09a6\u09b2\u09c7 \u09ab\u09b2\u09be\u09ab\u09b2\u09c7 \u09a8\u09bf\u099a\u09c7\u09b0 MJ font-\u098f\u09b0 \u09af\u09c7\u0995\u09cb\u09a8\u09cb\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09c1\u09a8\u0964", null, false, "direction", SetsKt.setOf("unicode-to-bijoy"), null, null, true, 0, null, null, 60632),
                new FieldDef("bijoy_font", "Bijoy font \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8", FieldKind.SELECT, "SutonnyMJ", bijoyFontChoices, null, null, false, "direction", SetsKt.setOf("unicode-to-bijoy"), "use_other_font", SetsKt.setOf("1"), false, 0, null, null, 61664),
                new FieldDef("bijoy_2003_compatible", "Bijoy 2003 / SutonnyMJ Old compatible", FieldKind.CHECKBOX, null, null, "\u09aa\u09c1\u09b0\u09cb\u09a8\u09cb Bijoy 2003 software \u09ac\u09be \u09aa\u09c1\u09b0\u09cb\u09a8\u09cb SutonnyMJ font-\u098f \u09a4\u09c8\u09b0\u09bf file \u09b9\u09b2\u09c7 \u099f\u09bf\u0995 \u09a6\u09bf\u09a8\u0964", "bijoy-2003", false, "direction", SetsKt.setOf("bijoy-to-unicode"), null, null, false, 0, null, null, 64664)}), 7712);

        // Built exactly like bijoyFontChoices, but as a separate ArrayList for the bijoy_font
        // field of the PDF to DOCX tool. The two tools therefore never share one list object, and
        // adding a choice to one leaves the other untouched. Reading fontNames directly here gives
        // the same list as getFontNames() above, because the getter returns the field itself. That
        // bijoy_font defaults to SutonnyMJ and is constructed with output / bijoy and
        // bijoy_font_mode / pick, so it names two controlling fields.
        ArrayList<Pair> pdfBijoyFontChoices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fontNames, 10));
        // This loop matches the one above: one choice per name, appended in fontNames order, with
        // duplicates kept.
        for (String fontName : fontNames) {
            pdfBijoyFontChoices.add(TuplesKt.to(fontName, fontName));
        }

        // Entries are grouped by category, and the groups follow the same sequence as categories:
        // Organize, Optimize, Convert from PDF, Convert to PDF, Edit, PDF Security. Most endpoints
        // sit under /convert/tools/, but pdf-to-docx, pdfa, jpg and pptx use other /convert/
        // paths. redact is the only entry given a second path, its preview endpoint, beside the
        // apply one. compare alone names two upload slots, file_a and file_b, and passes null
        // instead of a field list. Field ids such as pages repeat across tools without clashing,
        // because each tool owns its own field list.
        tools = ArraysKt.asList(new ToolDef[]{
                new ToolDef("merge", "Merge PDF", "\u098f\u0995\u09be\u09a7\u09bf\u0995 PDF \u098f\u0995\u099f\u09bf\u09a4\u09c7 \u099c\u09cb\u09a1\u09bc\u09be \u09a6\u09bf\u09a8 \u2014 \u0995\u09cd\u09b0\u09ae \u09a0\u09bf\u0995 \u09a5\u09be\u0995\u09ac\u09c7, \u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u0986\u09b0 \u09ab\u09b0\u09cd\u09ae\u0993 \u09b8\u0999\u09cd\u0997\u09c7 \u0986\u09b8\u09ac\u09c7\u0964", "Organize", "/convert/tools/merge", null, "document", "PDF \u09ab\u09be\u0987\u09b2 (\u09e8\u2013\u09eb\u09e6\u099f\u09bf)", CollectionsKt.listOf("pdf"), true, 2, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("no_dedup", "\u098f\u0995\u0987 \u099b\u09ac\u09bf \u09a6\u09c1\u09ac\u09be\u09b0 \u09a5\u09be\u0995\u09b2\u09c7 \u09a6\u09c1\u09ac\u09be\u09b0\u0987 \u09b0\u09be\u0996\u09c1\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("no_outlines", "\u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("no_acroform", "\u09ab\u09b0\u09cd\u09ae \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)}), 6176),
                new ToolDef("split", "Split PDF", "\u098f\u0995\u099f\u09bf PDF \u09ad\u09c7\u0999\u09c7 \u098f\u0995\u09be\u09a7\u09bf\u0995 PDF \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u09a8\u09bf\u09b0\u09cd\u09a6\u09bf\u09b7\u09cd\u099f \u09aa\u09be\u09a4\u09be, \u09aa\u09cd\u09b0\u09a4\u09bf N \u09aa\u09be\u09a4\u09be, \u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995, \u0985\u09a5\u09ac\u09be \u09aa\u09cd\u09b0\u09a4\u09bf \u09aa\u09be\u09a4\u09be \u0986\u09b2\u09be\u09a6\u09be\u0964", "Organize", "/convert/tools/split", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("mode", "\u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09ad\u09be\u0997 \u0995\u09b0\u09ac\u09c7\u09a8", FieldKind.SELECT, "ranges", ArraysKt.asList(new Pair[]{TuplesKt.to("ranges", "\u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u09a8\u09bf\u09a8"), TuplesKt.to("every", "\u0995\u09a4 \u09aa\u09be\u09a4\u09be \u0995\u09b0\u09c7 \u09ad\u09be\u0997 \u0995\u09b0\u09c1\u09a8"), TuplesKt.to("bookmarks", "\u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u0985\u09a8\u09c1\u09af\u09be\u09af\u09bc\u09c0"), TuplesKt.to("burst", "\u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09be\u09a4\u09be \u0986\u09b2\u09be\u09a6\u09be")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09a8\u09c7\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09b6\u09c1\u09a7\u09c1 '\u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u09a8\u09bf\u09a8' \u09ac\u09be\u099b\u09b2\u09c7 \u09b2\u09be\u0997\u09ac\u09c7\u0964", null, false, "mode", SetsKt.setOf("ranges"), null, null, false, 0, "1-3,5", null, 48344),
                        new FieldDef("every", "\u0995\u09a4 \u09aa\u09be\u09a4\u09be \u0995\u09b0\u09c7 \u098f\u0995 \u09ad\u09be\u0997", FieldKind.NUMBER, null, null, "\u09b6\u09c1\u09a7\u09c1 '\u0995\u09a4 \u09aa\u09be\u09a4\u09be \u0995\u09b0\u09c7 \u09ad\u09be\u0997 \u0995\u09b0\u09c1\u09a8' \u09ac\u09be\u099b\u09b2\u09c7 \u09b2\u09be\u0997\u09ac\u09c7\u0964", null, false, "mode", SetsKt.setOf("every"), null, null, false, 0, "50", null, 48344)}), 7712),
                new ToolDef("remove-pages", "Remove Pages", "PDF \u09a5\u09c7\u0995\u09c7 \u09aa\u09be\u09a4\u09be \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8 \u2014 \u0985\u09a5\u09ac\u09be \u09b6\u09c1\u09a7\u09c1 \u09af\u09c7\u0997\u09c1\u09b2\u09cb \u099a\u09be\u09a8 \u09b8\u09c7\u0997\u09c1\u09b2\u09cb\u0987 \u09b0\u09c7\u0996\u09c7 \u09ac\u09be\u0995\u09bf\u0997\u09c1\u09b2\u09cb \u09ab\u09c7\u09b2\u09c7 \u09a6\u09bf\u09a8\u0964", "Organize", "/convert/tools/remove-pages", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("remove_mode", "\u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099c \u0995\u09b0\u09ac\u09c7\u09a8", FieldKind.SELECT, "remove", ArraysKt.asList(new Pair[]{TuplesKt.to("remove", "\u09a8\u09bf\u09b0\u09cd\u09a6\u09bf\u09b7\u09cd\u099f \u09aa\u09be\u09a4\u09be \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8"), TuplesKt.to("keep", "\u09b6\u09c1\u09a7\u09c1 \u09a8\u09bf\u09b0\u09cd\u09a6\u09bf\u09b7\u09cd\u099f \u09aa\u09be\u09a4\u09be \u09b0\u09be\u0996\u09c1\u09a8")}), null, null, false, null, null, null, null, true, 0, null, null, 61408),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09ac\u09be\u09a6 \u09a6\u09c7\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, "remove_mode", SetsKt.setOf("remove"), null, null, false, 0, "2,5-7", null, 48344),
                        new FieldDef("keep", "\u09b6\u09c1\u09a7\u09c1 \u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09b0\u09be\u0996\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09af\u09c7\u09ae\u09a8 1-3\u0964", null, false, "remove_mode", SetsKt.setOf("keep"), null, null, false, 0, "1-3", null, 48344)}), 7712),
                new ToolDef("extract-pages", "Extract Pages", "PDF \u09a5\u09c7\u0995\u09c7 \u09b6\u09c1\u09a7\u09c1 \u09a8\u09bf\u09b0\u09cd\u09a6\u09bf\u09b7\u09cd\u099f \u09aa\u09be\u09a4\u09be\u0997\u09c1\u09b2\u09cb \u09a8\u09bf\u09af\u09bc\u09c7 \u09a8\u09a4\u09c1\u09a8 PDF \u09ac\u09be\u09a8\u09be\u09a8\u0964", "Organize", "/convert/tools/extract-pages", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, CollectionsKt.listOf(
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09a8\u09c7\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09af\u09c7\u09ae\u09a8 2-3\u0964", null, true, null, null, null, null, false, 0, "2-3", null, 48984)), 7712),
                new ToolDef("organize", "Organize PDF", "PDF-\u098f\u09b0 \u09aa\u09be\u09a4\u09be \u09b8\u09be\u099c\u09be\u09a8 \u2014 \u0995\u09cd\u09b0\u09ae \u09ac\u09a6\u09b2\u09be\u09a8, \u09b8\u09b0\u09be\u09a8, \u0986\u09b0\u09c7\u0995\u099f\u09be \u09ac\u09be\u09a8\u09be\u09a8, \u0998\u09cb\u09b0\u09be\u09a8, \u09ae\u09c1\u099b\u09c1\u09a8\u0964", "Organize", "/convert/tools/organize", null, "document", "PDF \u09ab\u09be\u0987\u09b2 (\u09e7\u2013\u09eb\u09e6\u099f\u09bf)", CollectionsKt.listOf("pdf"), true, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("order", "\u09a8\u09a4\u09c1\u09a8 \u0995\u09cd\u09b0\u09ae", FieldKind.TEXT, null, null, "\u09aa\u09be\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09ae\u09be \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 3,1,2\u0964", null, false, null, null, null, null, false, 0, "3,1,2", null, 49112),
                        new FieldDef("reverse", "\u0989\u09b2\u09cd\u099f\u09cb \u0995\u09cd\u09b0\u09ae", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("move", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09b8\u09b0\u09be\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09aa\u09be\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09ae\u09be \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8\u0964", null, false, null, null, null, null, false, 0, "5-7,10", null, 49112),
                        new FieldDef("to", "\u0995\u09cb\u09a5\u09be\u09af\u09bc \u09b8\u09b0\u09be\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09b8\u09b0\u09be\u09a8\u09cb \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09be\u09a4\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u098f\u0995\u099f\u09be \u0995\u09b0\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8\u0964", null, false, null, null, null, null, false, 0, "2,3", null, 49112),
                        new FieldDef("duplicate", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u0986\u09b0\u09c7\u0995\u099f\u09be \u0995\u09b0\u09c7 \u09ac\u09be\u09a8\u09be\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09aa\u09be\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09ae\u09be \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8\u0964", null, false, null, null, null, null, false, 0, "1,4", null, 49112),
                        new FieldDef("rotate", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u0995\u09a4\u099f\u09c1\u0995\u09c1 \u0998\u09cb\u09b0\u09be\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09aa\u09be\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0, \u09a4\u09be\u09b0\u09aa\u09b0 \u0995\u09a4 \u09a1\u09bf\u0997\u09cd\u09b0\u09bf \u2014 \u09af\u09c7\u09ae\u09a8 2:90 \u09ae\u09be\u09a8\u09c7 \u09e8 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09aa\u09be\u09a4\u09be \u09ef\u09e6 \u09a1\u09bf\u0997\u09cd\u09b0\u09bf \u0998\u09c1\u09b0\u09ac\u09c7\u0964", null, false, null, null, null, null, false, 0, "2:90,5:180", null, 49112),
                        new FieldDef("delete", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be \u09ae\u09c1\u099b\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, null, null, false, null, null, null, null, false, 0, "4", null, 49144)}), 7200),
                new ToolDef("optimize", "Optimize PDF", "PDF \u09b9\u09be\u09b2\u0995\u09be \u0995\u09b0\u09c1\u09a8 \u2014 \u0985\u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u09c0\u09af\u09bc \u09a1\u09c7\u099f\u09be \u09b8\u09b0\u09bf\u09af\u09bc\u09c7, \u0997\u09a0\u09a8 \u09a0\u09bf\u0995 \u09b0\u09c7\u0996\u09c7\u0964", "Optimize", "/convert/tools/optimize", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("drop_thumbs", "\u09ad\u09c7\u09a4\u09b0\u09c7\u09b0 \u099b\u09cb\u099f \u099b\u09ac\u09bf\u0997\u09c1\u09b2\u09cb \u09b8\u09b0\u09be\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("dry_run", "\u09b6\u09c1\u09a7\u09c1 \u09a6\u09c7\u0996\u09c1\u09a8 \u0995\u09a4\u099f\u09c1\u0995\u09c1 \u099b\u09cb\u099f \u09b9\u09ac\u09c7 (file \u09a8\u09be\u09ae\u09ac\u09c7 \u09a8\u09be)", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)}), 7712),
                new ToolDef("compress", "Compress PDF", "PDF \u099b\u09cb\u099f \u0995\u09b0\u09c1\u09a8 \u2014 \u09b2\u09c7\u0996\u09be \u098f\u0995\u09a6\u09ae \u0986\u0997\u09c7\u09b0 \u09ae\u09a4\u09cb \u09a5\u09be\u0995\u09ac\u09c7, \u09b6\u09c1\u09a7\u09c1 \u099b\u09ac\u09bf \u099b\u09cb\u099f \u09b9\u09ac\u09c7\u0964", "Optimize", "/convert/tools/compress", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, CollectionsKt.listOf(
                        new FieldDef("preset", "\u0995\u09a4\u099f\u09c1\u0995\u09c1 \u099b\u09cb\u099f \u0995\u09b0\u09ac\u09c7\u09a8", FieldKind.SELECT, "ebook", ArraysKt.asList(new Pair[]{TuplesKt.to("prepress", "\u09b9\u09be\u09b2\u0995\u09be \u2014 \u09ae\u09be\u09a8 \u098f\u0995\u09a6\u09ae \u09a0\u09bf\u0995 \u09a5\u09be\u0995\u09ac\u09c7"), TuplesKt.to("ebook", "\u099b\u09cb\u099f \u2014 \u09aa\u09a1\u09bc\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09ad\u09be\u09b2\u09cb"), TuplesKt.to("printer", "\u0986\u09b0\u0993 \u099b\u09cb\u099f \u2014 \u099b\u09ac\u09bf \u098f\u0995\u099f\u09c1 \u099d\u09be\u09aa\u09b8\u09be \u09b9\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7"), TuplesKt.to("screen", "\u09b8\u09ac\u099a\u09c7\u09af\u09bc\u09c7 \u099b\u09cb\u099f \u2014 \u0987\u09ae\u09c7\u0987\u09b2\u09c7 \u09aa\u09be\u09a0\u09be\u09a8\u09cb\u09b0 \u09ae\u09a4\u09cb")}), null, null, false, null, null, null, null, false, 0, null, null, 65504)), 7712),
                new ToolDef("repair", "Repair PDF", "\u09ad\u09be\u0999\u09be PDF \u09ae\u09c7\u09b0\u09be\u09ae\u09a4 \u0995\u09b0\u09c1\u09a8 \u2014 \u09af\u09a4\u099f\u09c1\u0995\u09c1 \u09b8\u09ae\u09cd\u09ad\u09ac \u09a0\u09bf\u0995 \u0995\u09b0\u09c7 \u09a6\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09ac\u09c7\u0964", "Optimize", "/convert/tools/repair", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("no_salvage", "\u0989\u09a6\u09cd\u09a7\u09be\u09b0 \u0995\u09b0\u09be \u09b2\u09c7\u0996\u09be \u099a\u09be\u0987 \u09a8\u09be", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("password", "\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 (PDF-\u098f \u09a5\u09be\u0995\u09b2\u09c7)", FieldKind.PASSWORD, null, null, "PDF-\u098f \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a5\u09be\u0995\u09b2\u09c7 \u09a6\u09bf\u09a8 \u2014 \u09a8\u09be \u09a5\u09be\u0995\u09b2\u09c7 \u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09c1\u09a8\u0964", null, false, null, null, null, null, false, 0, null, null, 65496)}), 7712),
                new ToolDef(pdfToDocxToolId, "PDF to DOCX", "PDF \u09a5\u09c7\u0995\u09c7 DOCX \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u09b2\u09c7\u0996\u09be, \u099f\u09c7\u09ac\u09bf\u09b2 \u0986\u09b0 \u099b\u09ac\u09bf\u09b8\u09b9\u0964", "Convert from PDF", "/convert/pdf-to-docx", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("output", "Word file-\u098f \u0995\u09cb\u09a8 \u09b2\u09c7\u0996\u09be \u099a\u09be\u09a8?", FieldKind.SELECT, "unicode", ArraysKt.asList(new Pair[]{TuplesKt.to("unicode", "Unicode / Avro \u09b2\u09c7\u0996\u09be (\u09b8\u09be\u09a7\u09be\u09b0\u09a3 Word-\u098f \u09aa\u09a1\u09bc\u09be \u09af\u09be\u09af\u09bc)"), TuplesKt.to("bijoy", "Bijoy / SutonnyMJ \u09b2\u09c7\u0996\u09be (\u09aa\u09c1\u09b0\u09cb\u09a8\u09cb Bijoy software-\u098f\u09b0 \u099c\u09a8\u09cd\u09af)")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("bijoy_font_mode", "Bijoy font \u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09ac\u09b8\u09ac\u09c7?", FieldKind.SELECT, "default", ArraysKt.asList(new Pair[]{TuplesKt.to("default", "SutonnyMJ (\u09a1\u09bf\u09ab\u09b2\u09cd\u099f)"), TuplesKt.to("all", "\u09b8\u09ac font \u0986\u0997\u09c7\u09b0 \u09ae\u09a4\u09cb \u09b0\u09be\u0996\u09c1\u09a8"), TuplesKt.to("pick", "\u098f\u0995\u099f\u09bf font \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8")}), null, null, false, "output", SetsKt.setOf("bijoy"), null, null, false, 0, null, null, 64736),
                        new FieldDef("bijoy_font", "Bijoy font \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8", FieldKind.SELECT, "SutonnyMJ", pdfBijoyFontChoices, null, null, false, "output", SetsKt.setOf("bijoy"), "bijoy_font_mode", SetsKt.setOf("pick"), false, 0, null, null, 61664)}), 7712),
                new ToolDef("markdown", "PDF to Markdown", "PDF \u09a5\u09c7\u0995\u09c7 Markdown \u09b2\u09c7\u0996\u09be \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u09b6\u09bf\u09b0\u09cb\u09a8\u09be\u09ae, \u099f\u09c7\u09ac\u09bf\u09b2, \u09b2\u09bf\u0982\u0995 \u0986\u09b0 \u099b\u09ac\u09bf\u09b8\u09b9\u0964", "Convert from PDF", "/convert/tools/markdown", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("no_front_matter", "\u09b6\u09c1\u09b0\u09c1\u09b0 \u09ac\u09be\u09a1\u09bc\u09a4\u09bf \u09a4\u09a5\u09cd\u09af \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("no_images", "\u099b\u09ac\u09bf \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)}), 7712),
                new ToolDef("excel", "PDF to Excel", "PDF-\u098f\u09b0 \u099f\u09c7\u09ac\u09bf\u09b2\u0997\u09c1\u09b2\u09cb Excel \u09b6\u09bf\u099f\u09c7 \u09a8\u09bf\u09a8 \u2014 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u099f\u09c7\u09ac\u09bf\u09b2 \u0986\u09b2\u09be\u09a6\u09be \u09b6\u09bf\u099f, \u09b8\u0999\u09cd\u0997\u09c7 \u09aa\u09c1\u09b0\u09cb \u09b2\u09c7\u0996\u09be\u09b0 \u09b6\u09bf\u099f\u0964", "Convert from PDF", "/convert/tools/excel", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("one_sheet", "\u09b8\u09ac \u099f\u09c7\u09ac\u09bf\u09b2 \u098f\u0995\u099f\u09bf \u09b6\u09bf\u099f\u09c7", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("no_text_sheet", "\u09b2\u09c7\u0996\u09be\u09b0 \u09b6\u09bf\u099f \u09ac\u09be\u09a6 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)}), 7712),
                new ToolDef("pdfa", "PDF to PDF/A", "PDF-\u0995\u09c7 \u09a6\u09c0\u09b0\u09cd\u0998\u09a6\u09bf\u09a8 \u09b0\u09be\u0996\u09be\u09b0 \u09ae\u09a4\u09cb PDF/A \u09a7\u09b0\u09a8\u09c7 \u09a8\u09bf\u09a8\u0964", "Convert from PDF", "/convert/pdf-to-pdfa", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, CollectionsKt.listOf(
                        new FieldDef("survey_only", "\u09b6\u09c1\u09a7\u09c1 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8 \u2014 file \u09a8\u09be\u09ae\u09ac\u09c7 \u09a8\u09be", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)), 7712),
                new ToolDef("jpg", "PDF to JPG", "PDF-\u098f\u09b0 \u09aa\u09be\u09a4\u09be\u0997\u09c1\u09b2\u09cb JPG \u099b\u09ac\u09bf \u09b9\u09bf\u09b8\u09c7\u09ac\u09c7 \u09a8\u09bf\u09a8 \u2014 \u098f\u0995\u099f\u09bf \u09aa\u09be\u09a4\u09be \u09b9\u09b2\u09c7 \u09b8\u09b0\u09be\u09b8\u09b0\u09bf \u099b\u09ac\u09bf, \u098f\u0995\u09be\u09a7\u09bf\u0995 \u09b9\u09b2\u09c7 ZIP\u0964", "Convert from PDF", "/convert/pdf-to-jpg", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("dpi", "\u099b\u09ac\u09bf \u0995\u09a4 \u09ac\u09a1\u09bc \u09b9\u09ac\u09c7", FieldKind.SELECT, "150", ArraysKt.asList(new Pair[]{TuplesKt.to("72", "\u099b\u09cb\u099f"), TuplesKt.to("150", "\u09ae\u09be\u099d\u09be\u09b0\u09bf"), TuplesKt.to("300", "\u09ac\u09a1\u09bc")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112),
                        new FieldDef("quality", "\u099b\u09ac\u09bf \u0995\u09a4\u099f\u09be \u09aa\u09b0\u09bf\u09b7\u09cd\u0995\u09be\u09b0 \u09b9\u09ac\u09c7", FieldKind.SELECT, "85", ArraysKt.asList(new Pair[]{TuplesKt.to("60", "\u0995\u09ae \u09aa\u09b0\u09bf\u09b7\u09cd\u0995\u09be\u09b0"), TuplesKt.to("85", "\u09ae\u09be\u099d\u09be\u09b0\u09bf"), TuplesKt.to("95", "\u0996\u09c1\u09ac \u09aa\u09b0\u09bf\u09b7\u09cd\u0995\u09be\u09b0")}), null, null, false, null, null, null, null, false, 0, null, null, 65504)}), 7712),
                new ToolDef("pptx", "PDF to PowerPoint", "PDF \u09a5\u09c7\u0995\u09c7 PowerPoint \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u09aa\u09cd\u09b0\u09a4\u09bf \u09aa\u09be\u09a4\u09be \u098f\u0995\u099f\u09bf \u09b8\u09cd\u09b2\u09be\u0987\u09a1 \u09b9\u09ac\u09c7\u0964", "Convert from PDF", "/convert/pdf-to-pptx", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("mode", "\u0995\u09c7\u09ae\u09a8 \u0995\u09b0\u09c7 \u09ac\u09be\u09a8\u09be\u09ac\u09c7\u09a8", FieldKind.SELECT, "editable", ArraysKt.asList(new Pair[]{TuplesKt.to("editable", "\u09b2\u09c7\u0996\u09be \u09ac\u09a6\u09b2\u09be\u09a8\u09cb \u09af\u09be\u09ac\u09c7"), TuplesKt.to("image", "\u09aa\u09be\u09a4\u09be \u099b\u09ac\u09bf \u09b9\u09bf\u09b8\u09c7\u09ac\u09c7")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112)}), 7712),
                new ToolDef("jpg-to-pdf", "JPG to PDF", "JPG \u099b\u09ac\u09bf \u09a5\u09c7\u0995\u09c7 PDF \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u099b\u09ac\u09bf \u098f\u0995\u099f\u09bf \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964", "Convert to PDF", "/convert/tools/jpg-to-pdf", null, "image", "JPG \u099b\u09ac\u09bf (\u09e7\u2013\u09eb\u09e6\u099f\u09bf)", ArraysKt.asList(new String[]{"jpg", "jpeg"}), true, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("pagesize", "\u09aa\u09be\u09a4\u09be\u09b0 \u09ae\u09be\u09aa", FieldKind.SELECT, "", ArraysKt.asList(new Pair[]{TuplesKt.to("", "\u099b\u09ac\u09bf\u09b0 \u09ae\u09be\u09aa\u09c7\u0987 \u09a5\u09be\u0995\u09ac\u09c7 (Auto)"), TuplesKt.to("a4", "A4"), TuplesKt.to("letter", "Letter")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("fit", "\u099b\u09ac\u09bf \u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u09ac\u09b8\u09ac\u09c7", FieldKind.SELECT, "into", ArraysKt.asList(new Pair[]{TuplesKt.to("into", "\u09aa\u09c1\u09b0\u09cb \u099b\u09ac\u09bf \u09a6\u09c7\u0996\u09be \u09af\u09be\u09ac\u09c7"), TuplesKt.to("shrink", "\u099b\u09cb\u099f \u099b\u09ac\u09bf \u099b\u09cb\u099f\u0987 \u09a5\u09be\u0995\u09ac\u09c7"), TuplesKt.to("stretch", "\u09aa\u09be\u09a4\u09be \u09ad\u09b0\u09c7 \u09af\u09be\u09ac\u09c7 (\u099b\u09ac\u09bf \u099f\u09be\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7)"), TuplesKt.to("fill", "\u09aa\u09be\u09a4\u09be \u09aa\u09c1\u09b0\u09cb \u09ad\u09b0\u09c7 \u09af\u09be\u09ac\u09c7 (\u0995\u09bf\u099b\u09c1\u099f\u09be \u0995\u09be\u099f\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7)")}), null, null, false, "pagesize", SetsKt.setOf(new String[]{"a4", "letter"}), null, null, false, 0, null, null, 64736)}), 7200),
                new ToolDef("rotate", "Rotate PDF", "PDF-\u098f\u09b0 \u09aa\u09be\u09a4\u09be \u0998\u09cb\u09b0\u09be\u09a8 \u2014 \u09b2\u09c7\u0996\u09be \u09ac\u09be \u099b\u09ac\u09bf \u09ac\u09a6\u09b2\u09be\u09af\u09bc \u09a8\u09be, \u09b6\u09c1\u09a7\u09c1 \u09aa\u09be\u09a4\u09be \u0998\u09c1\u09b0\u09c7 \u09af\u09be\u09af\u09bc\u0964", "Edit", "/convert/tools/rotate", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("delta", "\u09b8\u09ac \u09aa\u09be\u09a4\u09be \u0995\u09a4\u099f\u09c1\u0995\u09c1 \u0998\u09cb\u09b0\u09be\u09ac\u09c7\u09a8", FieldKind.SELECT, "90", ArraysKt.asList(new Pair[]{TuplesKt.to("90", "\u09a1\u09be\u09a8\u09a6\u09bf\u0995\u09c7 \u09ef\u09e6 \u09a1\u09bf\u0997\u09cd\u09b0\u09bf"), TuplesKt.to("180", "\u0989\u09b2\u09cd\u099f\u09cb \u09e7\u09ee\u09e6 \u09a1\u09bf\u0997\u09cd\u09b0\u09bf"), TuplesKt.to("270", "\u09ac\u09be\u09ae\u09a6\u09bf\u0995\u09c7 \u09ef\u09e6 \u09a1\u09bf\u0997\u09cd\u09b0\u09bf")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112)}), 7712),
                new ToolDef("crop", "Crop PDF", "PDF \u09aa\u09be\u09a4\u09be\u09b0 \u099a\u09be\u09b0\u09a6\u09bf\u0995 \u099b\u09c7\u0981\u099f\u09c7 \u099b\u09cb\u099f \u0995\u09b0\u09c1\u09a8\u0964", "Edit", "/convert/tools/crop", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("mode", "\u0995\u09c0\u09ad\u09be\u09ac\u09c7 \u0995\u09be\u099f\u09ac\u09c7\u09a8", FieldKind.SELECT, "margins", ArraysKt.asList(new Pair[]{TuplesKt.to("margins", "\u099a\u09be\u09b0\u09a6\u09bf\u0995 \u09a5\u09c7\u0995\u09c7 \u098f\u0995\u099f\u09c1 \u0995\u09b0\u09c7 \u0995\u09be\u099f\u09c1\u09a8"), TuplesKt.to("rect", "\u098f\u0995\u099f\u09be \u099c\u09be\u09af\u09bc\u0997\u09be \u09ac\u09c7\u099b\u09c7 \u09b0\u09be\u0996\u09c1\u09a8"), TuplesKt.to("trim-content", "\u09b2\u09c7\u0996\u09be\u09b0 \u099a\u09be\u09b0\u09aa\u09be\u09b6\u09c7 \u0995\u09c7\u099f\u09c7 \u09a8\u09bf\u09a8"), TuplesKt.to("reset", "\u0986\u0997\u09c7\u09b0 \u09ae\u09a4\u09cb \u0995\u09b0\u09c7 \u09a6\u09bf\u09a8")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("margins", "\u099a\u09be\u09b0\u09a6\u09bf\u0995 \u09a5\u09c7\u0995\u09c7 \u0995\u09a4\u099f\u09c1\u0995\u09c1 \u0995\u09be\u099f\u09ac\u09c7\u09a8", FieldKind.TEXT, "10,10,10,10", null, "\u09ac\u09be\u09ae, \u0989\u09aa\u09b0, \u09a1\u09be\u09a8, \u09a8\u09bf\u099a \u2014 \u0995\u09ae\u09be \u09a6\u09bf\u09af\u09bc\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8\u0964", null, false, "mode", SetsKt.setOf("margins"), null, null, false, 0, null, null, 64720),
                        new FieldDef("rect", "\u0995\u09cb\u09a8 \u099c\u09be\u09af\u09bc\u0997\u09be\u099f\u09be \u09b0\u09be\u0996\u09ac\u09c7\u09a8", FieldKind.TEXT, null, null, "\u09aa\u09be\u09a4\u09be\u09b0 \u09ae\u09be\u09aa\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u099c\u09be\u09af\u09bc\u0997\u09be\u099f\u09be \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09ac\u09be\u09ae, \u0989\u09aa\u09b0, \u09a1\u09be\u09a8, \u09a8\u09bf\u099a\u0964", null, false, "mode", SetsKt.setOf("rect"), null, null, false, 0, "36,36,559,806", null, 48344),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112)}), 7712),
                new ToolDef("page-numbers", "Add Page Numbers", "PDF-\u098f\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09be\u09a4\u09be\u09af\u09bc \u09a8\u09ae\u09cd\u09ac\u09b0 \u09ac\u09b8\u09be\u09a8 \u2014 \u09a8\u09bf\u099a\u09c7 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7, \u09a1\u09be\u09a8\u09c7, \u0985\u09a5\u09ac\u09be \u0989\u09aa\u09b0\u09c7\u0964", "Edit", "/convert/tools/page-numbers", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("template", "\u09aa\u09be\u09a4\u09be\u09af\u09bc \u0995\u09c0 \u09b2\u09bf\u0996\u09ac\u09c7\u09a8", FieldKind.TEXT, "Page {n} of {total}", null, "{n} \u09ae\u09be\u09a8\u09c7 \u09aa\u09be\u09a4\u09be\u09b0 \u09a8\u09ae\u09cd\u09ac\u09b0, {total} \u09ae\u09be\u09a8\u09c7 \u09ae\u09cb\u099f \u09aa\u09be\u09a4\u09be\u0964", null, false, null, null, null, null, false, 0, null, null, 65488),
                        new FieldDef("position", "\u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09cb\u09a5\u09be\u09af\u09bc \u09ac\u09b8\u09ac\u09c7", FieldKind.SELECT, "bottom-center", ArraysKt.asList(new Pair[]{TuplesKt.to("bottom-center", "\u09a8\u09bf\u099a\u09c7 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7"), TuplesKt.to("bottom-right", "\u09a8\u09bf\u099a\u09c7 \u09a1\u09be\u09a8\u09c7"), TuplesKt.to("top-center", "\u0989\u09aa\u09b0\u09c7 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7"), TuplesKt.to("top-right", "\u0989\u09aa\u09b0\u09c7 \u09a1\u09be\u09a8\u09c7")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("margin", "\u0995\u09bf\u09a8\u09be\u09b0\u09be \u09a5\u09c7\u0995\u09c7 \u0995\u09a4 \u09a6\u09c2\u09b0\u09c7", FieldKind.NUMBER, "36", null, "\u09ac\u09a1\u09bc \u09b8\u0982\u0996\u09cd\u09af\u09be \u09ae\u09be\u09a8\u09c7 \u0986\u09b0\u0993 \u09ad\u09c7\u09a4\u09b0\u09c7\u0964", null, false, null, null, null, null, false, 0, null, null, 65488),
                        new FieldDef("font_size", "\u09a8\u09ae\u09cd\u09ac\u09b0\u09c7\u09b0 \u0985\u0995\u09cd\u09b7\u09b0 \u0995\u09a4 \u09ac\u09a1\u09bc \u09b9\u09ac\u09c7", FieldKind.NUMBER, "9", null, null, null, false, null, null, null, null, false, 0, null, null, 65520),
                        new FieldDef("colour", "\u09a8\u09ae\u09cd\u09ac\u09b0\u09c7\u09b0 \u09b0\u0982", FieldKind.SELECT, "#666666", ArraysKt.asList(new Pair[]{TuplesKt.to("#666666", "\u09a7\u09c2\u09b8\u09b0 (Gray)"), TuplesKt.to("#000000", "\u0995\u09be\u09b2\u09cb (Black)"), TuplesKt.to("#000080", "\u09a8\u09c0\u09b2 (Navy)"), TuplesKt.to("#800000", "\u09b2\u09be\u09b2 (Maroon)")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("opacity", "\u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09a4\u099f\u09be \u0997\u09be\u09a2\u09bc \u09b9\u09ac\u09c7", FieldKind.SELECT, "1", ArraysKt.asList(new Pair[]{TuplesKt.to("1", "\u0997\u09be\u09a2\u09bc"), TuplesKt.to("0.5", "\u09b9\u09be\u09b2\u0995\u09be")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("start_at", "\u09a8\u09ae\u09cd\u09ac\u09b0 \u0995\u09cb\u09a8 \u09b8\u0982\u0996\u09cd\u09af\u09be \u09a5\u09c7\u0995\u09c7 \u09b6\u09c1\u09b0\u09c1 \u09b9\u09ac\u09c7", FieldKind.NUMBER, "1", null, null, null, false, null, null, null, null, false, 0, null, null, 65520),
                        new FieldDef("skip_first", "\u09aa\u09cd\u09b0\u09a5\u09ae \u09aa\u09be\u09a4\u09be\u09af\u09bc \u09a8\u09ae\u09cd\u09ac\u09b0 \u09ac\u09b8\u09be\u09ac\u09c7\u09a8 \u09a8\u09be", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("check_overlap", "\u09ab\u09c1\u099f\u09be\u09b0\u09c7\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09ae\u09bf\u09b2\u09c7 \u0997\u09c7\u09b2\u09c7 \u09b8\u09a4\u09b0\u09cd\u0995 \u0995\u09b0\u09c1\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112)}), 7712),
                new ToolDef("watermark", "Add Watermark", "PDF-\u098f\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09be\u09a4\u09be\u09af\u09bc \u09b9\u09be\u09b2\u0995\u09be \u09b2\u09c7\u0996\u09be \u09ac\u09b8\u09be\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 DRAFT, \u0985\u09a5\u09ac\u09be \u09a8\u09bf\u099c\u09c7\u09b0 \u09b2\u09c7\u0996\u09be\u0964", "Edit", "/convert/tools/watermark", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("text", "\u09b2\u09c7\u0996\u09be", FieldKind.TEXT, "DRAFT", null, null, null, false, null, null, null, null, false, 0, null, null, 65520),
                        new FieldDef("font_size", "\u09b2\u09c7\u0996\u09be \u0995\u09a4 \u09ac\u09a1\u09bc \u09b9\u09ac\u09c7", FieldKind.NUMBER, "48", null, null, null, false, null, null, null, null, false, 0, null, null, 65520),
                        new FieldDef("colour", "\u09b2\u09c7\u0996\u09be\u09b0 \u09b0\u0982", FieldKind.SELECT, "#CCCCCC", ArraysKt.asList(new Pair[]{TuplesKt.to("#CCCCCC", "\u09b9\u09be\u09b2\u0995\u09be \u09a7\u09c2\u09b8\u09b0 (Light Gray)"), TuplesKt.to("#808080", "\u09a7\u09c2\u09b8\u09b0 (Gray)"), TuplesKt.to("#000000", "\u0995\u09be\u09b2\u09cb (Black)"), TuplesKt.to("#FF0000", "\u09b2\u09be\u09b2 (Red)"), TuplesKt.to("#0000FF", "\u09a8\u09c0\u09b2 (Blue)")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("angle", "\u09b2\u09c7\u0996\u09be \u0995\u09a4\u099f\u09be \u09ac\u09be\u0981\u0995\u09be \u09b9\u09ac\u09c7", FieldKind.NUMBER, "45", null, "\u09ea\u09eb \u09ae\u09be\u09a8\u09c7 \u0986\u09a1\u09bc\u09be\u0986\u09a1\u09bc\u09bf\u0964", null, false, null, null, null, null, false, 0, null, null, 65488),
                        new FieldDef("opacity", "\u09b2\u09c7\u0996\u09be \u0995\u09a4\u099f\u09be \u09b9\u09be\u09b2\u0995\u09be \u09b9\u09ac\u09c7", FieldKind.SELECT, "0.15", ArraysKt.asList(new Pair[]{TuplesKt.to("0.15", "\u09b9\u09be\u09b2\u0995\u09be"), TuplesKt.to("0.3", "\u09ae\u09be\u099d\u09be\u09b0\u09bf"), TuplesKt.to("0.5", "\u0997\u09be\u09a2\u09bc")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("over", "\u09b2\u09c7\u0996\u09be\u09b0 \u0989\u09aa\u09b0\u09c7 \u09ac\u09b8\u09be\u09a8", FieldKind.CHECKBOX, null, null, "\u099f\u09bf\u0995 \u09a8\u09be \u09a6\u09bf\u09b2\u09c7 \u09b2\u09c7\u0996\u09be PDF-\u098f\u09b0 \u09b2\u09c7\u0996\u09be\u09b0 \u09a8\u09bf\u099a\u09c7 \u09ac\u09b8\u09ac\u09c7 \u2014 \u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u098f\u099f\u09be\u0987 \u09ad\u09be\u09b2\u09cb\u0964", null, false, null, null, null, null, false, 0, null, null, 65496),
                        new FieldDef("tile", "\u09aa\u09c1\u09b0\u09cb \u09aa\u09be\u09a4\u09be \u099c\u09c1\u09a1\u09bc\u09c7 \u099b\u09a1\u09bc\u09bf\u09af\u09bc\u09c7 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112)}), 7712),
                new ToolDef("compare", "Compare PDF", "\u09a6\u09c1\u099f\u09bf PDF \u09aa\u09be\u09b6\u09be\u09aa\u09be\u09b6\u09bf \u09ae\u09bf\u09b2\u09bf\u09af\u09bc\u09c7 \u09a6\u09c7\u0996\u09c1\u09a8 \u2014 \u09b2\u09c7\u0996\u09be, \u09aa\u09be\u09a4\u09be \u0986\u09b0 \u0997\u09a0\u09a8\u09c7\u09b0 \u09aa\u09be\u09b0\u09cd\u09a5\u0995\u09cd\u09af \u0995\u09cb\u09a5\u09be\u09af\u09bc\u0964", "PDF Security", "/convert/tools/compare", null, "file_a", "\u09aa\u09cd\u09b0\u09a5\u09ae PDF", CollectionsKt.listOf("pdf"), false, 0, "file_b", "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc PDF", null, 9760),
                new ToolDef("unlock", "Unlock PDF", "\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a6\u09c7\u0993\u09af\u09bc\u09be PDF \u0996\u09c1\u09b2\u09c7 \u09b8\u09be\u09a7\u09be\u09b0\u09a3 PDF \u09ac\u09be\u09a8\u09be\u09a8 \u2014 \u0986\u09b0 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09b2\u09be\u0997\u09ac\u09c7 \u09a8\u09be\u0964", "PDF Security", "/convert/tools/unlock", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, CollectionsKt.listOf(
                        new FieldDef("password", "\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1", FieldKind.PASSWORD, null, null, "\u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a8\u09be \u09a5\u09be\u0995\u09b2\u09c7\u0993 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09be \u09b9\u09ac\u09c7\u0964", null, false, null, null, null, null, false, 0, null, null, 65496)), 7712),
                new ToolDef("protect", "Protect PDF", "PDF-\u098f \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09ac\u09b8\u09be\u09a8 \u2014 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u099b\u09be\u09a1\u09bc\u09be \u0996\u09cb\u09b2\u09be \u09af\u09be\u09ac\u09c7 \u09a8\u09be\u0964", "PDF Security", "/convert/tools/protect", null, "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("user_password", "\u0996\u09cb\u09b2\u09be\u09b0 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1", FieldKind.PASSWORD, null, null, "PDF \u0996\u09c1\u09b2\u09a4\u09c7 \u098f\u0987 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09b2\u09be\u0997\u09ac\u09c7\u0964 \u0995\u09ae\u09aa\u0995\u09cd\u09b7\u09c7 \u09ee \u0985\u0995\u09cd\u09b7\u09b0\u0964", null, true, null, null, null, null, false, 8, null, null, 57176),
                        new FieldDef("owner_password", "\u09ae\u09be\u09b2\u09bf\u0995\u09c7\u09b0 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1", FieldKind.PASSWORD, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u0996\u09cb\u09b2\u09be\u09b0 \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1\u099f\u09be\u0987 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u09b9\u09ac\u09c7\u0964", null, false, null, null, null, null, false, 0, null, null, 65496)}), 7712),
                new ToolDef("redact", "Redact PDF", "PDF \u09a5\u09c7\u0995\u09c7 \u0997\u09cb\u09aa\u09a8 \u09b2\u09c7\u0996\u09be \u099a\u09bf\u09b0\u09a4\u09b0\u09c7 \u09ae\u09c1\u099b\u09c1\u09a8 \u2014 \u0987\u09ae\u09c7\u0987\u09b2, \u09ab\u09cb\u09a8, NID, \u0985\u09a5\u09ac\u09be \u09a8\u09bf\u099c\u09c7\u09b0 \u09b2\u09c7\u0996\u09be \u0993 \u099a\u09be\u09b0\u0995\u09cb\u09a8\u09be \u099c\u09be\u09af\u09bc\u0997\u09be\u0964", "PDF Security", "/convert/redact-pdf/apply", "/convert/redact-pdf/preview", "document", "PDF \u09ab\u09be\u0987\u09b2", CollectionsKt.listOf("pdf"), false, 0, null, null, ArraysKt.asList(new FieldDef[]{
                        new FieldDef("text", "\u09ae\u09c1\u099b\u09a4\u09c7 \u099a\u09be\u09a8 \u098f\u09ae\u09a8 \u09b2\u09c7\u0996\u09be (\u09aa\u09cd\u09b0\u09a4\u09bf \u09b2\u09be\u0987\u09a8\u09c7 \u098f\u0995\u099f\u09bf)", FieldKind.TEXTAREA, null, null, null, null, false, null, null, null, null, false, 0, "\u0997\u09cb\u09aa\u09a8 \u09b2\u09c7\u0996\u09be", null, 49144),
                        new FieldDef("pattern_email", "\u0987\u09ae\u09c7\u0987\u09b2 (Email)", FieldKind.CHECKBOX, null, null, null, "email", false, null, null, null, null, true, 0, null, "\u0995\u09c0 \u09a7\u09b0\u09a8\u09c7\u09b0 \u09b2\u09c7\u0996\u09be \u09ae\u09c1\u099b\u09ac\u09c7\u09a8", 28600),
                        new FieldDef("pattern_phone", "\u09ab\u09cb\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0 (Phone)", FieldKind.CHECKBOX, null, null, null, "phone", false, null, null, null, null, true, 0, null, null, 61368),
                        new FieldDef("pattern_nid", "\u099c\u09be\u09a4\u09c0\u09af\u09bc \u09aa\u09b0\u09bf\u099a\u09af\u09bc\u09aa\u09a4\u09cd\u09b0 (NID)", FieldKind.CHECKBOX, null, null, null, "nid", false, null, null, null, null, true, 0, null, null, 61368),
                        new FieldDef("pattern_bank_account", "\u09ac\u09cd\u09af\u09be\u0982\u0995 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f", FieldKind.CHECKBOX, null, null, null, "bank_account", false, null, null, null, null, true, 0, null, null, 61368),
                        new FieldDef("pattern_url", "\u0993\u09af\u09bc\u09c7\u09ac\u09b8\u09be\u0987\u099f \u09b2\u09bf\u0982\u0995 (URL)", FieldKind.CHECKBOX, null, null, null, "url", false, null, null, null, null, true, 0, null, null, 61368),
                        new FieldDef("regex", "\u09a8\u09bf\u099c\u09c7\u09b0 \u09a8\u09bf\u09af\u09bc\u09ae\u09c7 \u0996\u09c1\u0981\u099c\u09c1\u09a8 (\u09aa\u09cd\u09b0\u09a4\u09bf \u09b2\u09be\u0987\u09a8\u09c7 \u098f\u0995\u099f\u09bf)", FieldKind.TEXTAREA, null, null, null, null, false, null, null, null, null, false, 0, "A[0-9]+", null, 49144),
                        new FieldDef("rect", "\u099a\u09be\u09b0\u0995\u09cb\u09a8\u09be \u099c\u09be\u09af\u09bc\u0997\u09be \u09ae\u09c1\u099b\u09c1\u09a8 (\u09aa\u09cd\u09b0\u09a4\u09bf \u09b2\u09be\u0987\u09a8\u09c7 \u098f\u0995\u099f\u09bf)", FieldKind.TEXTAREA, null, null, "\u0989\u09aa\u09b0\u09c7\u09b0 \u099b\u09ac\u09bf \u09a6\u09c7\u0996\u09c7 \u09ae\u09be\u09aa \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 1:10,10,100,50\u0964", null, false, null, null, null, null, false, 0, "1:10,10,100,50", null, 49112),
                        new FieldDef("pages", "\u0995\u09cb\u09a8 \u09aa\u09be\u09a4\u09be", FieldKind.TEXT, null, null, "\u0996\u09be\u09b2\u09bf \u09b0\u09be\u0996\u09b2\u09c7 \u09b8\u09ac \u09aa\u09be\u09a4\u09be \u09b9\u09ac\u09c7\u0964 \u09b6\u09c1\u09a7\u09c1 \u0995\u09bf\u099b\u09c1 \u09aa\u09be\u09a4\u09be \u099a\u09be\u0987\u09b2\u09c7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8 \u2014 \u09af\u09c7\u09ae\u09a8 2, 5-7\u0964", null, false, null, null, null, null, false, 0, "\u09b8\u09ac \u09aa\u09be\u09a4\u09be", null, 49112),
                        new FieldDef("rasterize", "\u09ae\u09cb\u099b\u09be \u09aa\u09be\u09a4\u09be\u0997\u09c1\u09b2\u09cb \u099b\u09ac\u09bf \u09ac\u09be\u09a8\u09bf\u09af\u09bc\u09c7 \u09a6\u09bf\u09a8", FieldKind.CHECKBOX, null, null, "\u099f\u09bf\u0995 \u09a6\u09bf\u09b2\u09c7 \u09ae\u09cb\u099b\u09be \u09aa\u09be\u09a4\u09be\u0997\u09c1\u09b2\u09cb \u09b6\u09c1\u09a7\u09c1 \u099b\u09ac\u09bf \u09b9\u09af\u09bc\u09c7 \u09af\u09be\u09ac\u09c7 \u2014 \u09b2\u09c7\u0996\u09be \u0986\u09b0 \u0996\u09cb\u0981\u099c\u09be \u09ac\u09be \u0995\u09aa\u09bf \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7 \u09a8\u09be\u0964", null, false, null, null, null, null, false, 0, null, null, 65496),
                        new FieldDef("fill", "\u09a2\u09be\u0995\u09be\u09b0 \u09b0\u0982", FieldKind.SELECT, "0,0,0", ArraysKt.asList(new Pair[]{TuplesKt.to("0,0,0", "\u0995\u09be\u09b2\u09cb (Black)"), TuplesKt.to("1,1,1", "\u09b8\u09be\u09a6\u09be (White)"), TuplesKt.to("0.5,0.5,0.5", "\u09a7\u09c2\u09b8\u09b0 (Gray)"), TuplesKt.to("1,0,0", "\u09b2\u09be\u09b2 (Red)"), TuplesKt.to("0,0,0.5", "\u09a8\u09c0\u09b2 (Navy)")}), null, null, false, null, null, null, null, false, 0, null, null, 65504),
                        new FieldDef("overlay_text", "\u09a2\u09be\u0995\u09be\u09b0 \u0989\u09aa\u09b0\u09c7 \u09b2\u09c7\u0996\u09be", FieldKind.TEXT, null, null, null, null, false, null, null, null, null, false, 0, "REDACTED", null, 49144),
                        new FieldDef("case_sensitive", "\u09ac\u09a1\u09bc-\u099b\u09cb\u099f \u09b9\u09be\u09a4\u09c7\u09b0 \u0985\u0995\u09cd\u09b7\u09b0 \u0986\u09b2\u09be\u09a6\u09be \u0995\u09b0\u09c1\u09a8", FieldKind.CHECKBOX, null, null, null, null, false, null, null, null, null, false, 0, null, null, 65528)}), 7680)});

        // Six names, in the order their tools appear above. This list is built after tools, but
        // nothing in the block reads one to build the other, so the two orders are kept in step by
        // hand.
        categories = ArraysKt.asList(new String[]{"Organize", "Optimize", "Convert from PDF", "Convert to PDF", "Edit", "PDF Security"});
    }

    /**
     * Returns the same List object stored in fontNames, not a copy. Every caller, and both choice
     * lists in the static block, therefore see one shared sequence.
     */
    public static List<String> getFontNames() {
        return fontNames;
    }

    // --- Helpers ---

    /**
     * A field with a dependency is visible only when the field it depends on
     * currently holds one of the listed values.
     */
    public static boolean isVisible(
        FieldDef field,
        HashMap<String, Object> values

    ) {
        // The dependency name is read straight from the field and has length() called on it, so it
        // must be non-null. A zero-length name skips the check entirely, and the field counts as
        // visible.
        String dependsOn = field.visibleWhenField;
        if (dependsOn.length() != 0) {
            // HashMap.get yields null both when the controlling field has no entry and when its
            // entry is null, so both cases reach the check below the same way. The values map is
            // only read here, never changed.
            Object current = values.get(dependsOn);

            // visibleWhenValues and the current value go to CollectionsKt.contains, and the method
            // returns false exactly when that call yields false. Only visibleWhenField and
            // visibleWhenValues are read, so each call checks one controlling field. For the PDF
            // to DOCX bijoy_font, constructed with output / bijoy and bijoy_font_mode / pick, this
            // method looks only at whichever of those names visibleWhenField holds.
            if (!CollectionsKt.contains(field.visibleWhenValues, current)) {
                return false;
            }
        }

        // Reached when there is no dependency or when the check passed, so the default outcome is
        // visible.
        return true;
    }

    /**
     * Index of the option with the given value, or 0 when absent.
     */
    public static int indexOfOption(
        FieldDef option,
        String value

    ) {
        // Boxed and left null until a match is found. That keeps "no match" apart from "matched at
        // index 0" inside the loop, although the return statement folds both into 0.
        Integer found = null;
        // Counts the entries already passed, so it equals the position of the element being
        // examined. optionValue and the label order of optionLabels use the same position.
        int index = 0;

        // Walks the options list of the given FieldDef from the start, so that list must be
        // non-null. Fields built with null options, such as the checkboxes, cannot be passed here.
        for (Object option1 : option.options) {
            // Each element is cast to Pair, and its first component is handed to areEqual together
            // with value. An element of any other type throws ClassCastException here.
            if (Intrinsics.areEqual(((Pair) option1).getFirst(), value)) {
                // The first entry for which areEqual returns true wins. The break below stops the
                // walk, so a later entry with the same value is never chosen.
                found = index;
                break;

            }
            // Advances only after an entry did not match, so index always equals the position of
            // the next element.
            index++;
        }

        // No match, an empty options list and a match at the first entry all return 0. For the
        // compress preset field, whose options are built for prepress, ebook, printer and screen,
        // a match on the third entry returns 2. No match returns 0, so optionValue of that result
        // gives the prepress value, not the field's default of ebook.
        return found != null ? found.intValue() : 0;
    }

    /**
     * Labels of all options of the field, in order.
     */
    public static ArrayList<String> optionLabels(FieldDef option) {
        // Sized by collectionSizeOrDefault of the options list. A fresh list is made on every
        // call, so the caller owns it, and changing it leaves the field's options as they were.
        var labels = new ArrayList<String>(
            CollectionsKt.collectionSizeOrDefault(option.options, 10));
        // Walks the same options list as indexOfOption and optionValue, appending labels in that
        // order, so a label's place in the sequence follows the positions those methods count.
        Iterator<?> iterator = option.options.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Pair; any other type throws ClassCastException.
            Pair choice = (Pair) iterator.next();
            // The second component is taken as the label and cast to String, so another type throws
            // ClassCastException. For the watermark opacity field, this appends the labels of the
            // choices built for 0.15, 0.3 and 0.5, in that order.
            labels.add((String) choice.getSecond());
        }
        // Holds one label per option; an empty options list gives an empty result.
        return labels;
    }

    /**
     * Maps a position back to an option value, as when a user picks the label at that position
     * from optionLabels. It pairs with indexOfOption: optionValue(f, indexOfOption(f, v)) gives
     * the first option's value whenever nothing matched v.
     */
    public static String optionValue(
        FieldDef option,
        int index

    ) {
        // List.get throws IndexOutOfBoundsException for an index below 0 or at least
        // options.size(). The first component is cast to String, so a non-String value throws
        // ClassCastException. For the jpg tool's dpi field, whose choices are built for 72, 150
        // and 300, index 1 reads the first component of the choice built for 150, which matches that
        // field's default.
        return (String) ((Pair) option.options.get(index)).getFirst();
    }
}
