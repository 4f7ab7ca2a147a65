package com.valmevan.nulisjawa.converter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Expected Unicode is Javanese spelling, written out by hand. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    private final Convert convert = new Convert();

    private String javanese(String latin, boolean murda) {
        return convert.convertToUnicode(convert.convertToJava(latin, murda));
    }

    @Test
    public void latinToJavaneseFollowsTheSpellingRules() {
        String[][] cases = {
                // a first vowel rides on ha, a capital one is a swara letter
                {"aku", "ꦲꦏꦸ"},
                {"Aku", "ꦄꦏꦸ"},
                {"Ora", "ꦎꦫ"},
                // spaces are dropped and a word-final consonant stacks onto the next word
                {"anak kula", "ꦲꦤꦏ꧀ꦏꦸꦭ"},
                // cakra, keret, pengkal
                {"kraton", "ꦏꦿꦠꦺꦴꦤ꧀"},
                {"kreteg", "ꦏꦽꦠꦼꦒ꧀"},
                {"kya", "ꦏꦾ"},
                // taling (é, è), pepet (e), taling tarung (o), pa cerek and nga lelet
                {"sèna", "ꦱꦺꦤ"},
                {"kebo", "ꦏꦼꦧꦺꦴ"},
                {"wong", "ꦮꦺꦴꦁ"},
                {"reged", "ꦉꦒꦼꦢ꧀"},
                {"lelara", "ꦊꦭꦫ"},
                // é after the one-key consonants dh, ny, th and ng, beside plain d and s
                {"dhé", "ꦝꦺ"},
                {"nyé", "ꦚꦺ"},
                {"thé", "ꦛꦺ"},
                {"ngé", "ꦔꦺ"},
                {"dé", "ꦢꦺ"},
                {"sé", "ꦱꦺ"},
                {"dhuwit", "ꦝꦸꦮꦶꦠ꧀"},
                {"dadi", "ꦢꦢꦶ"},
                // two vowels in a row: the second rides on ha
                {"maos", "ꦩꦲꦺꦴꦱ꧀"},
                // and beside é or è, also across a space
                {"kowé", "ꦏꦺꦴꦮꦺ"},
                {"kowé ora", "ꦏꦺꦴꦮꦺꦲꦺꦴꦫ"},
                {"duwé omah", "ꦢꦸꦮꦺꦲꦺꦴꦩꦃ"},
                {"duwé anak", "ꦢꦸꦮꦺꦲꦤꦏ꧀"},
                {"gedhé iki", "ꦒꦼꦝꦺꦲꦶꦏꦶ"},
                {"saté enak", "ꦱꦠꦺꦲꦼꦤꦏ꧀"},
                {"kaé", "ꦏꦲꦺ"},
                {"kué", "ꦏꦸꦲꦺ"},
                {"kaé omahé", "ꦏꦲꦺꦲꦺꦴꦩꦲꦺ"},
                // final h, r and ng; pangkon at the end and before punctuation
                {"omah", "ꦲꦺꦴꦩꦃ"},
                {"pasar.", "ꦥꦱꦂ꧉"},
                {"kartu", "ꦏꦂꦠꦸ"},
                {"manuk", "ꦩꦤꦸꦏ꧀"},
                {"manuk, kula", "ꦩꦤꦸꦏ꧀꧈ꦏꦸꦭ"},
                {"manuk: kula", "ꦩꦤꦸꦏ꧀꧇ꦏꦸꦭ"},
                // f, v, z, dz and kh with cecak telu
                {"fajar", "ꦥ꦳ꦗꦂ"},
                {"visa", "ꦥ꦳ꦶꦱ"},
                {"zaman", "ꦗ꦳ꦩꦤ꧀"},
                {"dzikir", "ꦢ꦳ꦶꦏꦶꦂ"},
                {"khabar", "ꦏ꦳ꦧꦂ"},
                {"akhir", "ꦲꦏ꧀ꦲꦶꦂ"},
                // é on them takes no pangkon, also when stacked
                {"kafé", "ꦏꦥ꦳ꦺ"},
                {"kafé.", "ꦏꦥ꦳ꦺ꧉"},
                {"kafo", "ꦏꦥ꦳ꦺꦴ"},
                {"kaf", "ꦏꦥ꦳꧀"},
                {"konfèrènsi", "ꦏꦺꦴꦤ꧀ꦥ꦳ꦺꦫꦺꦤ꧀ꦱꦶ"},
                {"tès fé", "ꦠꦺꦱ꧀ꦥ꦳ꦺ"},
                // digits
                {"2024", "꧒꧐꧒꧔"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], javanese(c[0], false));
        }
    }

    @Test
    public void talingAfterAStackedConsonantFollowsThePair() {
        // Latin, Unicode, read back; tanto, kréta, saté and sastra are neighbours that stay
        String[][] cases = {
                {"anak kéné", "ꦲꦤꦏ꧀ꦏꦺꦤꦺ", "hanakkene"},
                {"tanté", "ꦠꦤ꧀ꦠꦺ", "tante"},
                {"pak dhé", "ꦥꦏ꧀ꦝꦺ", "pakdhe"},
                {"kanthé", "ꦏꦤ꧀ꦛꦺ", "kanthe"},
                {"bapak sèda", "ꦧꦥꦏ꧀ꦱꦺꦢ", "bapakseda"},
                {"tanto", "ꦠꦤ꧀ꦠꦺꦴ", "tanto"},
                {"kréta", "ꦏꦿꦺꦠ", "kreta"},
                {"saté", "ꦱꦠꦺ", "sate"},
                {"sastra", "ꦱꦱ꧀ꦠꦿ", "sastra"},
                // and after a pengkal
                {"kyé", "ꦏꦾꦺ", "kye"},
        };
        for (String[] c : cases) {
            String keys = convert.convertToJava(c[0], false);
            assertEquals(c[0], c[1], convert.convertToUnicode(keys));
            assertEquals(c[0], c[2], convert.convertToLatin(keys));
        }
    }

    @Test
    public void murdaSwapsTheEightMurdaLetters() {
        assertEquals("ꦏꦶꦠ", javanese("kita", false));
        assertEquals("ꦑꦶꦡ", javanese("kita", true));
        assertEquals("ꦟꦓꦫ", javanese("nagara", true));
        assertEquals("ꦧꦤ꧀ꦠꦸ", javanese("bantu", false));
        assertEquals("ꦨꦟ꧀ꦡꦸ", javanese("bantu", true));
        // taling follows a stacked murda letter or a pengkal
        assertEquals("ꦡꦟ꧀ꦡꦺꦴ", javanese("tanto", true));
        assertEquals("ꦲꦟꦑ꧀ꦑꦺꦴꦟꦺꦴ", javanese("anak kono", true));
        assertEquals("ꦲꦟꦑ꧀ꦑꦺꦟꦺ", javanese("anak kéné", true));
        assertEquals("ꦨꦦꦑ꧀ꦯꦺꦢ", javanese("bapak sèda", true));
        assertEquals("ꦑꦾꦺ", javanese("kyé", true));
        // a vowel beside é and f with é
        assertEquals("ꦑꦲꦺꦲꦺꦴꦩꦲꦺ", javanese("kaé omahé", true));
        assertEquals("ꦑꦥ꦳ꦺ", javanese("kafé", true));
        // the '+' letters keep their plain base letter
        assertEquals("ꦏ꦳ꦧꦂ", javanese("khabar", false));
        assertEquals("ꦏ꦳ꦨꦂ", javanese("khabar", true));
    }

    @Test
    public void everyKeyGroupHasItsCharacter() {
        String[][] cases = {
                {"ancrkftswlpdjyvmgbqz", "ꦲꦤꦕꦫꦏꦢꦠꦱꦮꦭꦥꦝꦗꦪꦚꦩꦒꦧꦛꦔ"},
                {"aHNCRKFTSWLPDJYVMGBQZ", "ꦲ꧀ꦲ꧀ꦤ꧀ꦕ꧀ꦫ꧀ꦏ꧀ꦢ꧀ꦠ꧀ꦱ꧀ꦮ꧀ꦭ꧀ꦥ꧀ꦝ꧀ꦗ꧀ꦪ꧀ꦚ꧀ꦩ꧀ꦒ꧀ꦧ꧀ꦛ꧀ꦔ"},
                {"!@#$%^&*", "ꦟꦑꦡꦯꦦꦘꦓꦨ"},
                {"a®¯°±²³´\u03bc", "ꦲ꧀ꦟ꧀ꦑ꧀ꦡ꧀ꦯ꧀ꦦ꧀ꦘ꧀ꦓ꧀ꦨ"},
                {"AIUEO", "ꦄꦆꦈꦌꦎ"},
                {"kikukek=k/khk\\", "ꦏꦶꦏꦸꦏꦼꦏꦁꦏꦂꦏꦃꦏ꧀"},
                {"k]k}k-xXk+", "ꦏꦿꦏꦽꦏꦾꦉꦊꦏ꦳"},
                {"?,.;", "꧋꧈꧉꧇"},
                {"0123456789", "꧐꧑꧒꧓꧔꧕꧖꧗꧘꧙"},
                // taling is written before its letter in keys, after it (and after a stacked
                // letter, cecak telu or cakra) in Unicode
                {"[k[ko", "ꦏꦺꦏꦺꦴ"},
                {"t[nTo", "ꦠꦤ꧀ꦠꦺꦴ"},
                {"[p+", "ꦥ꦳ꦺ"},
                {"[k]", "ꦏꦿꦺ"},
                {"[!", "ꦟꦺ"},
                {"[", " ꦺ"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], convert.convertToUnicode(c[0]));
        }
    }

    @Test
    public void keysReadBackAsLatin() {
        String[][] cases = {
                {"ancrk", "hanacaraka"},
                {"ffi", "dadi"},
                {"duwit\\", "dhuwit "},
                {"k][ton\\", "kraton "},
                // taling tarung around a cluster
                {"t[nTo", "tanto"},
                {"[gYo", "gyo"},
                {"k}teg\\", "kreteg "},
                {"[aomh", "homah"},
                {"s[t", "sate"},
                {"[d[v[q[z", "dhenyethenge"},
                {"xgef\\", "reged "},
                {"@i#", "kita"},
                {"k+b/", "khabar"},
                {"p+j/", "fajar"},
                {"k-", "kya"},
                {"an;", "hana"},
                {"[wo=", "wong"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], convert.convertToLatin(c[0]));
        }
    }
}
