/*
 * Converts text between Latin Javanese spelling, a key sequence in which ASCII letters and a few
 * Latin-1 symbols stand for Javanese letters and signs, and Unicode Javanese script, using long
 * chains of String.replace calls. convertToJava builds the key sequence from Latin text,
 * convertToUnicode renders a key sequence as Javanese characters, and convertToLatin reads a key
 * sequence back into Latin spelling. No fields are kept, so calls share no state. In each method
 * the order of the replacements is the algorithm itself: every rule sees the output of all the
 * rules above it, so moving a line changes what later lines can still match.
 */
package com.valmevan.nulisjawa.converter;

import android.util.Log;

/**
 * Keeps nothing between calls, so one instance can serve any number of calls, and each result
 * depends only on the text passed in and, for convertToJava, on the addSymbol flag.
 */
public class Convert {

    // Turns Latin text into the key sequence of the Javanese font; addSymbol switches to the murda letters
    public String convertToJava(String text, boolean addSymbol){
        // The rules run in stages: frame the text and normalise case, spaces and accents; handle a
        // first vowel or foreign letter; split vowels in a row; turn r before a consonant into the
        // layar; fold th, d, dh, h, ny and ng into single keys; mark the second consonant of each
        // pair as stacked; put the taling key '[' for o; add the pangkon at punctuation and at the
        // end; drop inherent a's; place cakra, keret, taling and pengkal; and swap in murda keys
        // on request.
        String input;

        // The text is framed by '?' at the start and '•' at the end, so later rules can find a
        // first letter ("?a", "?kha") or a last letter ("n•", "r•") with a plain replace. Because
        // a char plus a String is string concatenation, a null text comes through as the word null
        // and is converted like any other text. An empty text gives "?•", which no rule changes
        // until both markers are removed, so the result is empty.
        input = '?' + text + '•';
        // ':' is stored as ';', the key that convertToUnicode turns into ꧇ and convertToLatin
        // removes.
        input = input.replace(":", ";");
        // A capital vowel right after the start marker is parked as its lower-case form plus '|'
        // so that it survives the toLowerCase below, and the restore step then turns it back into
        // a capital. Capitals anywhere else are lowered. The kept capital later becomes an
        // independent vowel letter: "Anak" ends as "Ank\" and renders as ꦄꦤꦏ꧀, while "anak" gets
        // the ha letter instead and renders as ꦲꦤꦏ꧀.
        input = input.replace("?A", "?a|");
        input = input.replace("?I", "?i|");
        input = input.replace("?U", "?u|");
        input = input.replace("?E", "?e|");
        input = input.replace("?O", "?o|");

        input = input.toLowerCase();    // convert ke huruf kecil
        // Spaces are deleted, so the words run together, and a consonant that ends an inner word
        // gets no pangkon. Only the end marker and the punctuation '.', ',' and ';' lead into the
        // pangkon rules further down. "makan nasi" is therefore converted exactly like
        // "makannasi".
        input = input.replace(" ", ""); // menghilangkan karakter spasi
        // é and è both become '~', the marker for the taling vowel, while ê joins plain e, which
        // the rest of the method writes as the pepet. These replacements come after toLowerCase,
        // so É and È are caught as well.
        input = input.replace("é", "~");
        input = input.replace("è", "~");
        input = input.replace("ê", "e");

        input = input.replace("?a|", "?A");
        input = input.replace("?i|", "?I");
        input = input.replace("?u|", "?U");
        input = input.replace("?e|", "?E");
        input = input.replace("?o|", "?O");

        // A text that starts with a lower-case vowel gets an h in front, so the vowel is written
        // on the ha letter: "?anak" becomes "?hanak", and the h-before-vowel rule further down
        // turns "ha" into the key a. The capitals restored just above are not matched, because
        // replace is case-sensitive.
        input = input.replace("?a", "?ha"); //?a
        input = input.replace("?i", "?hi"); //?i
        input = input.replace("?u", "?hu"); //?u
        input = input.replace("?e", "?he"); //?e
        input = input.replace("?o", "?ho"); //?o
        input = input.replace("?~", "?h~"); //?~
        // Foreign sounds become a base letter followed by '+', the cecak telu key: f and v go to
        // pa, dz to the key f (which stands for da), and z to ja. f is handled before dz so that
        // the f written for dz is not turned into "p+" again, and dz comes before z so that its z
        // is not taken for ja. For example, "fajar" becomes "p+ajar".
        input = input.replace("f", "p+");   // f
        input = input.replace("v", "p+");   // v
        input = input.replace("dz", "f+");  // z
        input = input.replace("z", "j+");
        // After a '+' letter the inherent a must not be read as a separate vowel. When "+a" is
        // followed by i, u, e or o, it first gets a '/', so the next rule skips it, and it then
        // becomes "+h" plus the vowel, which puts that vowel on the ha letter. Any other "+a"
        // becomes "+|": the '|' holds the place of the inherent a until the end of the method
        // turns "+|" back into "+". For example, "p+ajar" becomes "p+|jar".
        input = input.replace("+ai", "+/ai");
        input = input.replace("+au", "+/au");
        input = input.replace("+ae", "+/ae");
        input = input.replace("+ao", "+/ao");
        input = input.replace("+a", "+|");
        input = input.replace("+/a", "+h");

        // At the very start of the text, kh and gh become k and g with the cecak telu, and the
        // inherent a is dropped at once. "?khabar" gives "?k+bar" and finally ꦏ꦳ꦧꦂ. Elsewhere kh
        // and gh are not folded this way: the consonant-plus-h rules further down write them as k
        // or g with a stacked ha.
        input = input.replace("?kha", "?k+");
        input = input.replace("?fa", "?p+");
        input = input.replace("?va", "?p+");
        input = input.replace("?dza", "?f+");
        input = input.replace("?gha", "?g+");
        input = input.replace("?za", "?j+");

        // When i, u or e follows, the vowel stays behind the '+': "?khi" becomes "?k+i", and
        // convertToUnicode later puts the wulu after the cecak telu.
        input = input.replace("?khi", "?k+i");
        input = input.replace("?fi", "?p+i");
        input = input.replace("?vi", "?p+i");
        input = input.replace("?dzi", "?f+i");
        input = input.replace("?ghi", "?g+i");
        input = input.replace("?zi", "?j+i");

        input = input.replace("?khu", "?k+u");
        input = input.replace("?fu", "?p+u");
        input = input.replace("?vu", "?p+u");
        input = input.replace("?dzu", "?f+u");
        input = input.replace("?ghu", "?g+u");
        input = input.replace("?zu", "?j+u");

        input = input.replace("?khe", "?k+e");
        input = input.replace("?fe", "?p+e");
        input = input.replace("?ve", "?p+e");
        input = input.replace("?dze", "?f+e");
        input = input.replace("?ghe", "?g+e");
        input = input.replace("?ze", "?j+e");

        // An é or an o needs the taling, which this key sequence writes as '[' in front of its
        // letter. Here the '[' goes before the cecak telu letter straight away, and for é the '~'
        // is dropped: "?kho" becomes "?[k+o" and "?khé" becomes "?[k+".
        input = input.replace("?kh~", "?[k+");
        input = input.replace("?f~", "?[p+");
        input = input.replace("?v~", "?[p+");
        input = input.replace("?dz~", "?[f+");
        input = input.replace("?gh~", "?[g+");
        input = input.replace("?z~", "?[j+");

        input = input.replace("?kho", "?[k+o");
        input = input.replace("?fo", "?[p+o");
        input = input.replace("?vo", "?[p+o");
        input = input.replace("?dzo", "?[f+o");
        input = input.replace("?gho", "?[g+o");
        input = input.replace("?zo", "?[j+o");

        // The start marker has done its job and is removed. Any '?' typed in the text is removed
        // with it, because replace cannot tell the two apart.
        input = input.replace("?", "");
        input = input.replace(" a", " ha");
        input = input.replace(" i", " hi");
        input = input.replace(" u", " hu");
        input = input.replace(" e", " he");
        input = input.replace(" o", " ho");

        // Two vowels in a row get an h between them. The h rule further down then turns "ha", "hi"
        // and so on into the ha key a carrying the second vowel. For example, "kaos" becomes
        // "kahos"; later "ho" gets the taling, giving "k[aos\", which renders as ꦏꦲꦺꦴꦱ꧀.
        input = input.replace("aa", "aha");
        input = input.replace("ai", "ahi");
        input = input.replace("au", "ahu");
        input = input.replace("ae", "ahe");
        input = input.replace("ao", "aho");

        input = input.replace("ia", "iha");
        input = input.replace("ii", "ihi");
        input = input.replace("iu", "ihu");
        input = input.replace("ie", "ihe");
        input = input.replace("io", "iho");

        input = input.replace("ua", "uha");
        input = input.replace("ui", "uhi");
        input = input.replace("uu", "uhu");
        input = input.replace("ue", "uhe");
        input = input.replace("uo", "uho");

        input = input.replace("ea", "eha");
        input = input.replace("ei", "ehi");
        input = input.replace("eu", "ehu");
        input = input.replace("ee", "ehe");
        input = input.replace("eo", "eho");

        input = input.replace("oa", "oha");
        input = input.replace("oi", "ohi");
        input = input.replace("ou", "ohu");
        input = input.replace("oe", "ohe");
        input = input.replace("oo", "oho");

        // The same for é and è, already '~' here ("~a" needs none: the a key is the ha letter).
        input = input.replace("a~", "ah~");
        input = input.replace("i~", "ih~");
        input = input.replace("u~", "uh~");
        input = input.replace("e~", "eh~");
        input = input.replace("o~", "oh~");
        input = input.replace("~i", "~hi");
        input = input.replace("~u", "~hu");
        input = input.replace("~e", "~he");
        input = input.replace("~o", "~ho");
        input = input.replace("~~", "~h~");

        // x is written with sa. An r before a consonant then becomes '/', the key that
        // convertToUnicode turns into the layar ꦂ: "karma" becomes "ka/ma" and ends as ꦏꦂꦩ. These
        // lines run before the consonant-pair rules below, which would otherwise turn "rm" into
        // "rM" and stack the second letter.
        input = input.replace("x", "s");    // x
        input = input.replace("rh", "/h");
        input = input.replace("rn", "/n");
        input = input.replace("rc", "/c");
        input = input.replace("rr", "/r");
        input = input.replace("rk", "/k");
        input = input.replace("rd", "/d");
        input = input.replace("rt", "/t");
        input = input.replace("rs", "/s");
        input = input.replace("rw", "/w");
        input = input.replace("rl", "/l");
        input = input.replace("rp", "/p");
        input = input.replace("rd", "/d");
        input = input.replace("rj", "/j");
        input = input.replace("ry", "/y");
        input = input.replace("rm", "/m");
        input = input.replace("rg", "/g");
        input = input.replace("rb", "/b");

        input = input.replace("r ", "/ ");
        // An r just before a full stop also becomes the layar. An r at the very end of the text is
        // handled with the end marker further down.
        input = input.replace("r.", "/.");

        // th before a vowel or é becomes q, the key for ꦛ. This has to come before the
        // consonant-plus-h rules, which would otherwise split it into t and a stacked ha.
        input = input.replace("tha", "qa");
        input = input.replace("thi", "qi");
        input = input.replace("thu", "qu");
        input = input.replace("the", "qe");
        input = input.replace("tho", "qo");
        input = input.replace("th~", "q~");

        // A plain d before a vowel, é or '*' becomes f, the key for ꦢ, because d is used below as
        // the key for dh (ꦝ). This must run before the "dha" to "da" rules: in the other order,
        // every dh would become d and then f.
        input = input.replace("da", "fa");
        input = input.replace("di", "fi");
        input = input.replace("du", "fu");
        input = input.replace("de", "fe");
        input = input.replace("do", "fo");
        input = input.replace("d~", "f~");
        input = input.replace("d*", "f*");

        input = input.replace("ng*", "ng•");

        // A '*' typed in the text forces a stacked letter. "*h", "*g" and "*y" become the stacked
        // keys H, G and Y, and every other '*' is then removed. For example, "k*ya" becomes "kYa",
        // which the rules below turn into the pengkal form ꦏꦾ.
        input = input.replace("*h", "H");
        input = input.replace("*g", "G");
        input = input.replace("*y", "Y");
        input = input.replace("*", "");

        // Latin dh becomes d, the key for ꦝ. Plain d before a vowel is already f at this point, so
        // the two no longer clash. The é form "dh~" is included so that the taling rules later
        // find a single letter.
        input = input.replace("dha", "da");
        input = input.replace("dhi", "di");
        input = input.replace("dhu", "du");
        input = input.replace("dhe", "de");
        input = input.replace("dho", "do");
        input = input.replace("dh~", "d~");

        // An h right after a consonant becomes H, the stacked ha. For example, "akhir" ends as
        // "akHi/" and renders as ꦲꦏ꧀ꦲꦶꦂ. th and dh before a vowel were already folded above, so
        // they are not split here.
        input = input.replace("hh", "hH");
        input = input.replace("nh", "nH");
        input = input.replace("ch", "cH");
        input = input.replace("rh", "rH");
        input = input.replace("kh", "kH");
        input = input.replace("fh", "fH");
        input = input.replace("th", "tH");
        input = input.replace("sh", "sH");
        input = input.replace("wh", "wH");
        input = input.replace("lh", "lH");
        input = input.replace("ph", "pH");
        input = input.replace("jh", "jH");
        input = input.replace("yh", "yH");
        input = input.replace("vh", "vH");
        input = input.replace("mh", "mH");
        input = input.replace("gh", "gH");
        input = input.replace("bh", "bH");
        input = input.replace("qh", "qH");
        input = input.replace("zh", "zH");

        // An h still standing before a vowel is the ha letter, whose key is a. The vowel a
        // disappears into it, while i, u, e or é stay as signs on it; ho is left for the o rules
        // below. An h before a consonant or at the end is not touched and stays h, which
        // convertToUnicode writes as the wignyan ꦃ. For example, "sekolah" ends as ꦱꦼꦏꦺꦴꦭꦃ.
        input = input.replace("ha", "a");
        input = input.replace("hi", "ai");
        input = input.replace("hu", "au");
        input = input.replace("he", "ae");
        input = input.replace("h~", "a~");

        // ny and ng before a vowel or é become the single keys v (ꦚ) and z (ꦔ). Because v and z
        // were already changed into "p+" and "j+" near the top, these keys cannot be confused with
        // Latin letters.
        input = input.replace("nya", "va");
        input = input.replace("nyi", "vi");
        input = input.replace("nyu", "vu");
        input = input.replace("nye", "ve");
        input = input.replace("nyo", "vo");
        input = input.replace("ny~", "v~");

        input = input.replace("nga", "za");
        input = input.replace("ngi", "zi");
        input = input.replace("ngu", "zu");
        input = input.replace("nge", "ze");
        input = input.replace("ngo", "zo");
        input = input.replace("ng~", "z~");
        // Any ng left at this point is not followed by a vowel and becomes '=', the cecak ꦁ. For
        // example, "tangga" becomes "ta=ga", then "t=g", and renders as ꦠꦁꦒ.
        input = input.replace("ng", "=");

        // Before an r, these three letters keep their single key and take the cakra key R
        // directly; "thr", for example, becomes "qR".
        input = input.replace("nyr", "vR");
        input = input.replace("dhr", "dR");
        input = input.replace("thr", "qR");

        // When one consonant follows another, the second becomes upper case, the key for its
        // stacked form, which convertToUnicode writes as pangkon plus the letter. For example,
        // "tanpa" becomes "tanPa", then "tnP" once inherent a's are dropped, and renders as ꦠꦤ꧀ꦥ.
        // An r in second place becomes R, which turns into the cakra further down rather than a
        // stacked ra, and a y becomes Y, which can turn into the pengkal.
        input = input.replace("nn", "nN");
        input = input.replace("nc", "nC");
        input = input.replace("nr", "nR");
        input = input.replace("nk", "nK");
        input = input.replace("nf", "nF");
        input = input.replace("nt", "nT");
        input = input.replace("ns", "nS");
        input = input.replace("nw", "nW");
        input = input.replace("nl", "nL");
        input = input.replace("np", "nP");
        input = input.replace("nj", "nJ");
        input = input.replace("ny", "nY");
        input = input.replace("nv", "nV");
        input = input.replace("nm", "nM");
        input = input.replace("ng", "nG");
        input = input.replace("nb", "nB");
        input = input.replace("nq", "nQ");
        input = input.replace("nz", "nZ");
        input = input.replace("nd", "nD");

        input = input.replace("cn", "cN");
        input = input.replace("cc", "cC");
        input = input.replace("cr", "cR");
        input = input.replace("ck", "cK");
        input = input.replace("cf", "cF");
        input = input.replace("ct", "cT");
        input = input.replace("cs", "cS");
        input = input.replace("cw", "cW");
        input = input.replace("cl", "cL");
        input = input.replace("cp", "cP");
        input = input.replace("cj", "cJ");
        input = input.replace("cy", "cY");
        input = input.replace("cv", "cV");
        input = input.replace("cm", "cM");
        input = input.replace("cg", "cG");
        input = input.replace("cb", "cB");
        input = input.replace("cq", "cQ");
        input = input.replace("cz", "cZ");
        input = input.replace("cd", "cD");

        input = input.replace("rn", "rN");
        input = input.replace("rc", "rC");
        input = input.replace("rr", "rR");
        input = input.replace("rk", "rK");
        input = input.replace("rf", "rF");
        input = input.replace("rt", "rT");
        input = input.replace("rs", "rS");
        input = input.replace("rw", "rW");
        input = input.replace("rl", "rL");
        input = input.replace("rp", "rP");
        input = input.replace("rj", "rJ");
        input = input.replace("ry", "rY");
        input = input.replace("rv", "rV");
        input = input.replace("rm", "rM");
        input = input.replace("rg", "rG");
        input = input.replace("rb", "rB");
        input = input.replace("rq", "rQ");
        input = input.replace("rz", "rZ");
        input = input.replace("rd", "rD");

        // k as the first consonant. "kraton" becomes "kRaton" here, and in the end "k][ton\",
        // which renders as ꦏꦿꦠꦺꦴꦤ꧀ with the cakra on ka.
        input = input.replace("kn", "kN");
        input = input.replace("kc", "kC");
        input = input.replace("kr", "kR");
        input = input.replace("kk", "kK");
        input = input.replace("kf", "kF");
        input = input.replace("kt", "kT");
        input = input.replace("ks", "kS");
        input = input.replace("kw", "kW");
        input = input.replace("kl", "kL");
        input = input.replace("kp", "kP");
        input = input.replace("kj", "kJ");
        input = input.replace("ky", "kY");
        input = input.replace("kv", "kV");
        input = input.replace("km", "kM");
        input = input.replace("kg", "kG");
        input = input.replace("kb", "kB");
        input = input.replace("kq", "kQ");
        input = input.replace("kz", "kZ");
        input = input.replace("kd", "kD");

        // f here is the da key made from a d before a vowel or '*'. Once a '*' has been removed,
        // an f can sit right before a consonant, and these lines stack that consonant. A Latin d
        // directly before a consonant is handled two blocks down.
        input = input.replace("fn", "fN");
        input = input.replace("fc", "fC");
        input = input.replace("fr", "fR");
        input = input.replace("fk", "fK");
        input = input.replace("ff", "fF");
        input = input.replace("ft", "fT");
        input = input.replace("fs", "fS");
        input = input.replace("fw", "fW");
        input = input.replace("fl", "fL");
        input = input.replace("fp", "fP");
        input = input.replace("fj", "fJ");
        input = input.replace("fy", "fY");
        input = input.replace("fv", "fV");
        input = input.replace("fm", "fM");
        input = input.replace("fg", "fG");
        input = input.replace("fb", "fB");
        input = input.replace("fq", "fQ");
        input = input.replace("fz", "fZ");
        input = input.replace("fd", "fD");

        // When a '+' letter is followed by a consonant, that consonant is stacked after the '+'.
        // The plain pair rules above only match two letters side by side, so they do not reach it.
        input = input.replace("f+n", "f+N");
        input = input.replace("f+c", "f+C");
        input = input.replace("f+r", "f+R");
        input = input.replace("f+k", "f+K");
        input = input.replace("f+f", "f+F");
        input = input.replace("f+t", "f+T");
        input = input.replace("f+s", "f+S");
        input = input.replace("f+w", "f+W");
        input = input.replace("f+l", "f+L");
        input = input.replace("f+p", "f+P");
        input = input.replace("f+j", "f+J");
        input = input.replace("f+y", "f+Y");
        input = input.replace("f+v", "f+V");
        input = input.replace("f+m", "f+M");
        input = input.replace("f+g", "f+G");
        input = input.replace("f+b", "f+B");
        input = input.replace("f+q", "f+Q");
        input = input.replace("f+z", "f+Z");
        input = input.replace("f+d", "f+D");

        // A Latin d that reached this point without a vowel after it becomes the da key f with the
        // next consonant stacked. For example, "adnan" becomes "afNan", then "afNn\", and renders
        // as ꦲꦢ꧀ꦤꦤ꧀.
        input = input.replace("dn", "fN");
        input = input.replace("dc", "fC");
        input = input.replace("dr", "fR");
        input = input.replace("dk", "fK");
        input = input.replace("df", "fF");
        input = input.replace("dt", "fT");
        input = input.replace("ds", "fS");
        input = input.replace("dw", "fW");
        input = input.replace("dl", "fL");
        input = input.replace("dp", "fP");
        input = input.replace("dj", "fJ");
        input = input.replace("dy", "fY");
        input = input.replace("dv", "fV");
        input = input.replace("dm", "fM");
        input = input.replace("dg", "fG");
        input = input.replace("db", "fB");
        input = input.replace("dq", "fQ");
        input = input.replace("dz", "fZ");
        input = input.replace("dd", "fD");

        input = input.replace("tn", "tN");
        input = input.replace("tc", "tC");
        input = input.replace("tr", "tR");
        input = input.replace("tk", "tK");
        input = input.replace("tf", "tF");
        input = input.replace("tt", "tT");
        input = input.replace("ts", "tS");
        input = input.replace("tw", "tW");
        input = input.replace("tl", "tL");
        input = input.replace("tp", "tP");
        input = input.replace("tj", "tJ");
        input = input.replace("ty", "tY");
        input = input.replace("tv", "tV");
        input = input.replace("tm", "tM");
        input = input.replace("tg", "tG");
        input = input.replace("tb", "tB");
        input = input.replace("tq", "tQ");
        input = input.replace("tz", "tZ");
        input = input.replace("td", "tD");

        // s as the first consonant. For example, "pasti" becomes "pasTi", then "psTi", and renders
        // as ꦥꦱ꧀ꦠꦶ.
        input = input.replace("sn", "sN");
        input = input.replace("sc", "sC");
        input = input.replace("sr", "sR");
        input = input.replace("sk", "sK");
        input = input.replace("sf", "sF");
        input = input.replace("st", "sT");
        input = input.replace("ss", "sS");
        input = input.replace("sw", "sW");
        input = input.replace("sl", "sL");
        input = input.replace("sp", "sP");
        input = input.replace("sj", "sJ");
        input = input.replace("sy", "sY");
        input = input.replace("sv", "sV");
        input = input.replace("sm", "sM");
        input = input.replace("sg", "sG");
        input = input.replace("sb", "sB");
        input = input.replace("sq", "sQ");
        input = input.replace("sz", "sZ");
        input = input.replace("sd", "sD");

        input = input.replace("wn", "wN");
        input = input.replace("wc", "wC");
        input = input.replace("wr", "wR");
        input = input.replace("wk", "wK");
        input = input.replace("wf", "wF");
        input = input.replace("wt", "wT");
        input = input.replace("ws", "wS");
        input = input.replace("ww", "wW");
        input = input.replace("wl", "wL");
        input = input.replace("wp", "wP");
        input = input.replace("wj", "wJ");
        input = input.replace("wy", "wY");
        input = input.replace("wv", "wV");
        input = input.replace("wm", "wM");
        input = input.replace("wg", "wG");
        input = input.replace("wb", "wB");
        input = input.replace("wq", "wQ");
        input = input.replace("wz", "wZ");
        input = input.replace("wd", "wD");

        input = input.replace("ln", "lN");
        input = input.replace("lc", "lC");
        input = input.replace("lr", "lR");
        input = input.replace("lk", "lK");
        input = input.replace("lf", "lF");
        input = input.replace("lt", "lT");
        input = input.replace("ls", "lS");
        input = input.replace("lw", "lW");
        input = input.replace("ll", "lL");
        input = input.replace("lp", "lP");
        input = input.replace("lj", "lJ");
        input = input.replace("ly", "lY");
        input = input.replace("lv", "lV");
        input = input.replace("lm", "lM");
        input = input.replace("lg", "lG");
        input = input.replace("lb", "lB");
        input = input.replace("lq", "lQ");
        input = input.replace("lz", "lZ");
        input = input.replace("ld", "lD");

        input = input.replace("pn", "pN");
        input = input.replace("pc", "pC");
        input = input.replace("pr", "pR");
        input = input.replace("pk", "pK");
        input = input.replace("pf", "pF");
        input = input.replace("pt", "pT");
        input = input.replace("ps", "pS");
        input = input.replace("pw", "pW");
        input = input.replace("pl", "pL");
        input = input.replace("pp", "pP");
        input = input.replace("pj", "pJ");
        input = input.replace("py", "pY");
        input = input.replace("pv", "pV");
        input = input.replace("pm", "pM");
        input = input.replace("pg", "pG");
        input = input.replace("pb", "pB");
        input = input.replace("pq", "pQ");
        input = input.replace("pz", "pZ");
        input = input.replace("pd", "pD");

        // pa with cecak telu followed by a consonant. For example, "frans" becomes "p+Rans" and
        // finally "p+]ns\", which renders as ꦥ꦳ꦿꦤꦱ꧀.
        input = input.replace("p+n", "p+N");
        input = input.replace("p+c", "p+C");
        input = input.replace("p+r", "p+R");
        input = input.replace("p+k", "p+K");
        input = input.replace("p+f", "p+F");
        input = input.replace("p+t", "p+T");
        input = input.replace("p+s", "p+S");
        input = input.replace("p+w", "p+W");
        input = input.replace("p+l", "p+L");
        input = input.replace("p+p", "p+P");
        input = input.replace("p+j", "p+J");
        input = input.replace("p+y", "p+Y");
        input = input.replace("p+v", "p+V");
        input = input.replace("p+m", "p+M");
        input = input.replace("p+g", "p+G");
        input = input.replace("p+b", "p+B");
        input = input.replace("p+q", "p+Q");
        input = input.replace("p+z", "p+Z");
        input = input.replace("p+d", "p+D");

        input = input.replace("jn", "jN");
        input = input.replace("jc", "jC");
        input = input.replace("jr", "jR");
        input = input.replace("jk", "jK");
        input = input.replace("jf", "jF");
        input = input.replace("jt", "jT");
        input = input.replace("js", "jS");
        input = input.replace("jw", "jW");
        input = input.replace("jl", "jL");
        input = input.replace("jp", "jP");
        input = input.replace("jj", "jJ");
        input = input.replace("jy", "jY");
        input = input.replace("jv", "jV");
        input = input.replace("jm", "jM");
        input = input.replace("jg", "jG");
        input = input.replace("jb", "jB");
        input = input.replace("jq", "jQ");
        input = input.replace("jz", "jZ");
        input = input.replace("jd", "jD");

        input = input.replace("j+n", "j+N");
        input = input.replace("j+c", "j+C");
        input = input.replace("j+r", "j+R");
        input = input.replace("j+k", "j+K");
        input = input.replace("j+f", "j+F");
        input = input.replace("j+t", "j+T");
        input = input.replace("j+s", "j+S");
        input = input.replace("j+w", "j+W");
        input = input.replace("j+l", "j+L");
        input = input.replace("j+p", "j+P");
        input = input.replace("j+j", "j+J");
        input = input.replace("j+y", "j+Y");
        input = input.replace("j+v", "j+V");
        input = input.replace("j+m", "j+M");
        input = input.replace("j+g", "j+G");
        input = input.replace("j+b", "j+B");
        input = input.replace("j+q", "j+Q");
        input = input.replace("j+z", "j+Z");
        input = input.replace("j+d", "j+D");

        input = input.replace("yn", "yN");
        input = input.replace("yc", "yC");
        input = input.replace("yr", "yR");
        input = input.replace("yk", "yK");
        input = input.replace("yf", "yF");
        input = input.replace("yt", "yT");
        input = input.replace("ys", "yS");
        input = input.replace("yw", "yW");
        input = input.replace("yl", "yL");
        input = input.replace("yp", "yP");
        input = input.replace("yj", "yJ");
        input = input.replace("yy", "yY");
        input = input.replace("yv", "yV");
        input = input.replace("ym", "yM");
        input = input.replace("yg", "yG");
        input = input.replace("yb", "yB");
        input = input.replace("yq", "yQ");
        input = input.replace("yz", "yZ");
        input = input.replace("yd", "yD");

        // v in this block is the nya key from above, since a Latin v was already turned into "p+"
        // near the top.
        input = input.replace("vn", "vN");
        input = input.replace("vc", "vC");
        input = input.replace("vr", "vR");
        input = input.replace("vk", "vK");
        input = input.replace("vf", "vF");
        input = input.replace("vt", "vT");
        input = input.replace("vs", "vS");
        input = input.replace("vw", "vW");
        input = input.replace("vl", "vL");
        input = input.replace("vp", "vP");
        input = input.replace("vj", "vJ");
        input = input.replace("vy", "vY");
        input = input.replace("vv", "vV");
        input = input.replace("vm", "vM");
        input = input.replace("vg", "vG");
        input = input.replace("vb", "vB");
        input = input.replace("vq", "vQ");
        input = input.replace("vz", "vZ");
        input = input.replace("vd", "vD");

        // m as the first consonant. For example, "ambil" becomes "amBil" and ends as "amBil\",
        // which renders as ꦲꦩ꧀ꦧꦶꦭ꧀.
        input = input.replace("mn", "mN");
        input = input.replace("mc", "mC");
        input = input.replace("mr", "mR");
        input = input.replace("mk", "mK");
        input = input.replace("mf", "mF");
        input = input.replace("mt", "mT");
        input = input.replace("ms", "mS");
        input = input.replace("mw", "mW");
        input = input.replace("ml", "mL");
        input = input.replace("mp", "mP");
        input = input.replace("mj", "mJ");
        input = input.replace("my", "mY");
        input = input.replace("mv", "mV");
        input = input.replace("mm", "mM");
        input = input.replace("mg", "mG");
        input = input.replace("mb", "mB");
        input = input.replace("mq", "mQ");
        input = input.replace("mz", "mZ");
        input = input.replace("md", "mD");

        input = input.replace("gn", "gN");
        input = input.replace("gc", "gC");
        input = input.replace("gr", "gR");
        input = input.replace("gk", "gK");
        input = input.replace("gf", "gF");
        input = input.replace("gt", "gT");
        input = input.replace("gs", "gS");
        input = input.replace("gw", "gW");
        input = input.replace("gl", "gL");
        input = input.replace("gp", "gP");
        input = input.replace("gj", "gJ");
        input = input.replace("gy", "gY");
        input = input.replace("gv", "gV");
        input = input.replace("gm", "gM");
        input = input.replace("gg", "gG");
        input = input.replace("gb", "gB");
        input = input.replace("gq", "gQ");
        input = input.replace("gz", "gZ");
        input = input.replace("gd", "gD");

        input = input.replace("bn", "bN");
        input = input.replace("bc", "bC");
        input = input.replace("br", "bR");
        input = input.replace("bk", "bK");
        input = input.replace("bf", "bF");
        input = input.replace("bt", "bT");
        input = input.replace("bs", "bS");
        input = input.replace("bw", "bW");
        input = input.replace("bl", "bL");
        input = input.replace("bp", "bP");
        input = input.replace("bj", "bJ");
        input = input.replace("by", "bY");
        input = input.replace("bv", "bV");
        input = input.replace("bm", "bM");
        input = input.replace("bg", "bG");
        input = input.replace("bb", "bB");
        input = input.replace("bq", "bQ");
        input = input.replace("bz", "bZ");
        input = input.replace("bd", "bD");

        input = input.replace("qn", "qN");
        input = input.replace("qc", "qC");
        input = input.replace("qr", "qR");
        input = input.replace("qk", "qK");
        input = input.replace("qf", "qF");
        input = input.replace("qt", "qT");
        input = input.replace("qs", "qS");
        input = input.replace("qw", "qW");
        input = input.replace("ql", "qL");
        input = input.replace("qp", "qP");
        input = input.replace("qj", "qJ");
        input = input.replace("qy", "qY");
        input = input.replace("qv", "qV");
        input = input.replace("qm", "qM");
        input = input.replace("qg", "qG");
        input = input.replace("qb", "qB");
        input = input.replace("qq", "qQ");
        input = input.replace("qz", "qZ");
        input = input.replace("qd", "qD");

        input = input.replace("zn", "rN");
        input = input.replace("zc", "zC");
        input = input.replace("zr", "zR");
        input = input.replace("zk", "zK");
        input = input.replace("zf", "zF");
        input = input.replace("zt", "zT");
        input = input.replace("zs", "zS");
        input = input.replace("zw", "zW");
        input = input.replace("zl", "zL");
        input = input.replace("zp", "zP");
        input = input.replace("zj", "zJ");
        input = input.replace("zy", "zY");
        input = input.replace("zv", "zV");
        input = input.replace("zm", "zM");
        input = input.replace("zg", "zG");
        input = input.replace("zb", "zB");
        input = input.replace("zq", "zQ");
        input = input.replace("zz", "zZ");
        input = input.replace("zd", "zD");

        // A consonant followed by o gets '[' in front of it. o is written as taling plus tarung,
        // and the taling key stands before the letter it belongs to. For example, "kopi" becomes
        // "[kopi" and renders as ꦏꦺꦴꦥꦶ. ho becomes "[ao" because an h before a vowel is the ha
        // letter a.
        input = input.replace("ho", "[ao");
        input = input.replace("no", "[no");
        input = input.replace("co", "[co");
        input = input.replace("ro", "[ro");
        input = input.replace("ko", "[ko");
        input = input.replace("qo", "[qo");
        input = input.replace("fo", "[fo");
        input = input.replace("vo", "[vo");
        input = input.replace("do", "[do");
        input = input.replace("mo", "[mo");
        input = input.replace("go", "[go");
        input = input.replace("bo", "[bo");
        input = input.replace("zo", "[zo");
        input = input.replace("to", "[to");
        input = input.replace("so", "[so");
        input = input.replace("wo", "[wo");
        input = input.replace("lo", "[lo");
        input = input.replace("po", "[po");
        input = input.replace("jo", "[jo");
        input = input.replace("yo", "[yo");

        input = input.replace("hHo", "[hHo");
        input = input.replace("nAo", "[nAo");
        input = input.replace("cAo", "[cAo");
        input = input.replace("rAo", "[rAo");
        input = input.replace("kAo", "[kAo");
        input = input.replace("fAo", "[fAo");
        input = input.replace("tAo", "[tAo");
        input = input.replace("sAo", "[sAo");
        input = input.replace("wAo", "[wAo");
        input = input.replace("lAo", "[lAo");
        input = input.replace("pAo", "[pAo");
        input = input.replace("dAo", "[dAo");
        input = input.replace("jAo", "[jAo");
        input = input.replace("yAo", "[yAo");
        input = input.replace("vAo", "[vAo");
        input = input.replace("mAo", "[mAo");
        input = input.replace("gAo", "[gAo");
        input = input.replace("bAo", "[bAo");
        input = input.replace("qAo", "[qAo");
        input = input.replace("zAo", "[zAo");

        // For a consonant with a stacked letter before o, the '[' goes in front of the base
        // consonant of the pair. convertToUnicode later moves the taling behind the stacked
        // letter. For example, "anto" reaches this point as "anTo", becomes "a[nTo", and renders
        // as ꦲꦤ꧀ꦠꦺꦴ.
        input = input.replace("aNo", "[aNo");
        input = input.replace("nNo", "[nNo");
        input = input.replace("cNo", "[cNo");
        input = input.replace("rNo", "[rNo");
        input = input.replace("kNo", "[kNo");
        input = input.replace("fNo", "[fNo");
        input = input.replace("tNo", "[tNo");
        input = input.replace("sNo", "[sNo");
        input = input.replace("wNo", "[wNo");
        input = input.replace("lNo", "[lNo");
        input = input.replace("pNo", "[pNo");
        input = input.replace("dNo", "[dNo");
        input = input.replace("jNo", "[jNo");
        input = input.replace("yNo", "[yNo");
        input = input.replace("vNo", "[vNo");
        input = input.replace("mNo", "[mNo");
        input = input.replace("gNo", "[gNo");
        input = input.replace("bNo", "[bNo");
        input = input.replace("qNo", "[qNo");
        input = input.replace("zNo", "[zNo");

        input = input.replace("aCo", "[aCo");
        input = input.replace("nCo", "[nCo");
        input = input.replace("cCo", "[cCo");
        input = input.replace("rCo", "[rCo");
        input = input.replace("kCo", "[kCo");
        input = input.replace("fCo", "[fCo");
        input = input.replace("tCo", "[tCo");
        input = input.replace("sCo", "[sCo");
        input = input.replace("wCo", "[wCo");
        input = input.replace("lCo", "[lCo");
        input = input.replace("pCo", "[pCo");
        input = input.replace("dCo", "[dCo");
        input = input.replace("jCo", "[jCo");
        input = input.replace("yCo", "[yCo");
        input = input.replace("vCo", "[vCo");
        input = input.replace("mCo", "[mCo");
        input = input.replace("gCo", "[gCo");
        input = input.replace("bCo", "[bCo");
        input = input.replace("qCo", "[qCo");
        input = input.replace("zCo", "[zCo");

        // R is still the cakra key here. For example, "kromo" reaches this point as "kRo[mo",
        // becomes "[kRo[mo", and renders as ꦏꦿꦺꦴꦩꦺꦴ.
        input = input.replace("aRo", "[aRo");
        input = input.replace("nRo", "[nRo");
        input = input.replace("cRo", "[cRo");
        input = input.replace("rRo", "[rRo");
        input = input.replace("kRo", "[kRo");
        input = input.replace("fRo", "[fRo");
        input = input.replace("tRo", "[tRo");
        input = input.replace("sRo", "[sRo");
        input = input.replace("wRo", "[wRo");
        input = input.replace("lRo", "[lRo");
        input = input.replace("pRo", "[pRo");
        input = input.replace("dRo", "[dRo");
        input = input.replace("jRo", "[jRo");
        input = input.replace("yRo", "[yRo");
        input = input.replace("vRo", "[vRo");
        input = input.replace("mRo", "[mRo");
        input = input.replace("gRo", "[gRo");
        input = input.replace("bRo", "[bRo");
        input = input.replace("qRo", "[qRo");
        input = input.replace("zRo", "[zRo");

        input = input.replace("aKo", "[aKo");
        input = input.replace("nKo", "[nKo");
        input = input.replace("cKo", "[cKo");
        input = input.replace("rKo", "[rKo");
        input = input.replace("kKo", "[kKo");
        input = input.replace("fKo", "[fKo");
        input = input.replace("tKo", "[tKo");
        input = input.replace("sKo", "[sKo");
        input = input.replace("wKo", "[wKo");
        input = input.replace("lKo", "[lKo");
        input = input.replace("pKo", "[pKo");
        input = input.replace("dKo", "[dKo");
        input = input.replace("jKo", "[jKo");
        input = input.replace("yKo", "[yKo");
        input = input.replace("vKo", "[vKo");
        input = input.replace("mKo", "[mKo");
        input = input.replace("gKo", "[gKo");
        input = input.replace("bKo", "[bKo");
        input = input.replace("qKo", "[qKo");
        input = input.replace("zKo", "[zKo");

        input = input.replace("aFo", "[aAo");
        input = input.replace("nFo", "[nFo");
        input = input.replace("cFo", "[cFo");
        input = input.replace("rFo", "[rFo");
        input = input.replace("kFo", "[kFo");
        input = input.replace("fFo", "[fFo");
        input = input.replace("tFo", "[tFo");
        input = input.replace("sFo", "[sFo");
        input = input.replace("wFo", "[wFo");
        input = input.replace("lFo", "[lFo");
        input = input.replace("pFo", "[pFo");
        input = input.replace("dFo", "[dFo");
        input = input.replace("jFo", "[jFo");
        input = input.replace("yFo", "[yFo");
        input = input.replace("vFo", "[vFo");
        input = input.replace("mFo", "[mFo");
        input = input.replace("gFo", "[gFo");
        input = input.replace("bFo", "[bFo");
        input = input.replace("qFo", "[qFo");
        input = input.replace("zFo", "[zFo");

        input = input.replace("aTo", "[aTo");
        input = input.replace("nTo", "[nTo");
        input = input.replace("cTo", "[cTo");
        input = input.replace("rTo", "[rTo");
        input = input.replace("kTo", "[kTo");
        input = input.replace("fTo", "[fTo");
        input = input.replace("tTo", "[tTo");
        input = input.replace("sTo", "[sTo");
        input = input.replace("wTo", "[wTo");
        input = input.replace("lTo", "[lTo");
        input = input.replace("pTo", "[pTo");
        input = input.replace("dTo", "[dTo");
        input = input.replace("jTo", "[jTo");
        input = input.replace("yTo", "[yTo");
        input = input.replace("vTo", "[vTo");
        input = input.replace("mTo", "[mTo");
        input = input.replace("gTo", "[gTo");
        input = input.replace("bTo", "[bTo");
        input = input.replace("qTo", "[qTo");
        input = input.replace("zTo", "[zTo");

        input = input.replace("aSo", "[aSo");
        input = input.replace("nSo", "[nSo");
        input = input.replace("cSo", "[cSo");
        input = input.replace("rSo", "[rSo");
        input = input.replace("kSo", "[kSo");
        input = input.replace("fSo", "[fSo");
        input = input.replace("tSo", "[tSo");
        input = input.replace("sSo", "[sSo");
        input = input.replace("wSo", "[wSo");
        input = input.replace("lSo", "[lSo");
        input = input.replace("pSo", "[pSo");
        input = input.replace("dSo", "[dSo");
        input = input.replace("jSo", "[jSo");
        input = input.replace("ySo", "[ySo");
        input = input.replace("vSo", "[vSo");
        input = input.replace("mSo", "[mSo");
        input = input.replace("gSo", "[gSo");
        input = input.replace("bSo", "[bSo");
        input = input.replace("qSo", "[qSo");
        input = input.replace("zSo", "[zSo");

        input = input.replace("aWo", "[aWo");
        input = input.replace("nWo", "[nWo");
        input = input.replace("cWo", "[cWo");
        input = input.replace("rWo", "[rWo");
        input = input.replace("kWo", "[kWo");
        input = input.replace("fWo", "[fWo");
        input = input.replace("tWo", "[tWo");
        input = input.replace("sWo", "[sWo");
        input = input.replace("wWo", "[wWo");
        input = input.replace("lWo", "[lWo");
        input = input.replace("pWo", "[pWo");
        input = input.replace("dWo", "[dWo");
        input = input.replace("jWo", "[jWo");
        input = input.replace("yWo", "[yWo");
        input = input.replace("vWo", "[vWo");
        input = input.replace("mWo", "[mWo");
        input = input.replace("gWo", "[gWo");
        input = input.replace("bWo", "[bWo");
        input = input.replace("qWo", "[qWo");
        input = input.replace("zWo", "[zWo");

        input = input.replace("aLo", "[aLo");
        input = input.replace("nLo", "[nLo");
        input = input.replace("cLo", "[cLo");
        input = input.replace("rLo", "[rLo");
        input = input.replace("kLo", "[kLo");
        input = input.replace("fLo", "[fLo");
        input = input.replace("tLo", "[tLo");
        input = input.replace("sLo", "[sLo");
        input = input.replace("wLo", "[wLo");
        input = input.replace("lLo", "[lLo");
        input = input.replace("pLo", "[pLo");
        input = input.replace("dLo", "[dLo");
        input = input.replace("jLo", "[jLo");
        input = input.replace("yLo", "[yLo");
        input = input.replace("vLo", "[vLo");
        input = input.replace("mLo", "[mLo");
        input = input.replace("gLo", "[gLo");
        input = input.replace("bLo", "[bLo");
        input = input.replace("qLo", "[qLo");
        input = input.replace("zLo", "[zLo");

        input = input.replace("aPo", "[aPo");
        input = input.replace("nPo", "[nPo");
        input = input.replace("cPo", "[cPo");
        input = input.replace("rPo", "[rPo");
        input = input.replace("kPo", "[kPo");
        input = input.replace("fPo", "[fPo");
        input = input.replace("tPo", "[tPo");
        input = input.replace("sPo", "[sPo");
        input = input.replace("wPo", "[wPo");
        input = input.replace("lPo", "[lPo");
        input = input.replace("pPo", "[pPo");
        input = input.replace("dPo", "[dPo");
        input = input.replace("jPo", "[jPo");
        input = input.replace("yPo", "[yPo");
        input = input.replace("vPo", "[vPo");
        input = input.replace("mPo", "[mPo");
        input = input.replace("gPo", "[gPo");
        input = input.replace("bPo", "[bPo");
        input = input.replace("qPo", "[qPo");
        input = input.replace("zPo", "[zPo");

        input = input.replace("aDo", "[aDo");
        input = input.replace("nDo", "[nDo");
        input = input.replace("cDo", "[cDo");
        input = input.replace("rDo", "[rDo");
        input = input.replace("kDo", "[kDo");
        input = input.replace("fDo", "[fDo");
        input = input.replace("tDo", "[tDo");
        input = input.replace("sDo", "[sDo");
        input = input.replace("wDo", "[wDo");
        input = input.replace("lDo", "[lDo");
        input = input.replace("pDo", "[pDo");
        input = input.replace("dDo", "[dDo");
        input = input.replace("jDo", "[jDo");
        input = input.replace("yDo", "[yDo");
        input = input.replace("vDo", "[vDo");
        input = input.replace("mDo", "[mDo");
        input = input.replace("gDo", "[gDo");
        input = input.replace("bDo", "[bDo");
        input = input.replace("qDo", "[qDo");
        input = input.replace("zDo", "[zDo");

        input = input.replace("aJo", "[aJo");
        input = input.replace("nJo", "[nJo");
        input = input.replace("cJo", "[cJo");
        input = input.replace("rJo", "[rJo");
        input = input.replace("kJo", "[kJo");
        input = input.replace("fJo", "[fJo");
        input = input.replace("tJo", "[tJo");
        input = input.replace("sJo", "[sJo");
        input = input.replace("wJo", "[wJo");
        input = input.replace("lJo", "[lJo");
        input = input.replace("pJo", "[pJo");
        input = input.replace("dJo", "[dJo");
        input = input.replace("jJo", "[jJo");
        input = input.replace("yJo", "[yJo");
        input = input.replace("vJo", "[vJo");
        input = input.replace("mJo", "[mJo");
        input = input.replace("gJo", "[gJo");
        input = input.replace("bJo", "[bJo");
        input = input.replace("qJo", "[qJo");
        input = input.replace("zJo", "[zJo");

        // With Y before o, the result stays a stacked ya rather than a pengkal, because the
        // pengkal step below puts Y back whenever an o follows.
        input = input.replace("aYo", "[aYo");
        input = input.replace("nYo", "[nYo");
        input = input.replace("cYo", "[cYo");
        input = input.replace("rYo", "[rYo");
        input = input.replace("kYo", "[kYo");
        input = input.replace("fYo", "[fYo");
        input = input.replace("tYo", "[tYo");
        input = input.replace("sYo", "[sYo");
        input = input.replace("wYo", "[wYo");
        input = input.replace("lYo", "[lYo");
        input = input.replace("pYo", "[pYo");
        input = input.replace("dYo", "[dYo");
        input = input.replace("jYo", "[jYo");
        input = input.replace("yYo", "[yYo");
        input = input.replace("vYo", "[vYo");
        input = input.replace("mYo", "[mYo");
        input = input.replace("gYo", "[gYo");
        input = input.replace("bYo", "[bYo");
        input = input.replace("qYo", "[qYo");
        input = input.replace("zYo", "[zYo");

        input = input.replace("aVo", "[aVo");
        input = input.replace("nVo", "[nVo");
        input = input.replace("cVo", "[cVo");
        input = input.replace("rVo", "[rVo");
        input = input.replace("kVo", "[kVo");
        input = input.replace("fVo", "[fVo");
        input = input.replace("tVo", "[tVo");
        input = input.replace("sVo", "[sVo");
        input = input.replace("wVo", "[wVo");
        input = input.replace("lVo", "[lVo");
        input = input.replace("pVo", "[pVo");
        input = input.replace("dVo", "[dVo");
        input = input.replace("jVo", "[jVo");
        input = input.replace("yVo", "[yVo");
        input = input.replace("vVo", "[vVo");
        input = input.replace("mVo", "[mVo");
        input = input.replace("gVo", "[gVo");
        input = input.replace("bVo", "[bVo");
        input = input.replace("qVo", "[qVo");
        input = input.replace("zVo", "[zVo");

        input = input.replace("aMo", "[aMo");
        input = input.replace("nMo", "[nMo");
        input = input.replace("cMo", "[cMo");
        input = input.replace("rMo", "[rMo");
        input = input.replace("kMo", "[kMo");
        input = input.replace("fMo", "[fMo");
        input = input.replace("tMo", "[tMo");
        input = input.replace("sMo", "[sMo");
        input = input.replace("wMo", "[wMo");
        input = input.replace("lMo", "[lMo");
        input = input.replace("pMo", "[pMo");
        input = input.replace("dMo", "[dMo");
        input = input.replace("jMo", "[jMo");
        input = input.replace("yMo", "[yMo");
        input = input.replace("vMo", "[vMo");
        input = input.replace("mMo", "[mMo");
        input = input.replace("gMo", "[gMo");
        input = input.replace("bMo", "[bMo");
        input = input.replace("qMo", "[qMo");
        input = input.replace("zMo", "[zMo");

        input = input.replace("aGo", "[aGo");
        input = input.replace("nGo", "[nGo");
        input = input.replace("cGo", "[cGo");
        input = input.replace("rGo", "[rGo");
        input = input.replace("kGo", "[kGo");
        input = input.replace("fGo", "[fGo");
        input = input.replace("tGo", "[tGo");
        input = input.replace("sGo", "[sGo");
        input = input.replace("wGo", "[wGo");
        input = input.replace("lGo", "[lGo");
        input = input.replace("pGo", "[pGo");
        input = input.replace("dGo", "[dGo");
        input = input.replace("jGo", "[jGo");
        input = input.replace("yGo", "[yGo");
        input = input.replace("vGo", "[vGo");
        input = input.replace("mGo", "[mGo");
        input = input.replace("gGo", "[gGo");
        input = input.replace("bGo", "[bGo");
        input = input.replace("qGo", "[qGo");
        input = input.replace("zGo", "[zGo");

        input = input.replace("aBo", "[aBo");
        input = input.replace("nBo", "[nBo");
        input = input.replace("cBo", "[cBo");
        input = input.replace("rBo", "[rBo");
        input = input.replace("kBo", "[kBo");
        input = input.replace("fBo", "[fBo");
        input = input.replace("tBo", "[tBo");
        input = input.replace("sBo", "[sBo");
        input = input.replace("wBo", "[wBo");
        input = input.replace("lBo", "[lBo");
        input = input.replace("pBo", "[pBo");
        input = input.replace("dBo", "[dBo");
        input = input.replace("jBo", "[jBo");
        input = input.replace("yBo", "[yBo");
        input = input.replace("vBo", "[vBo");
        input = input.replace("mBo", "[mBo");
        input = input.replace("gBo", "[gBo");
        input = input.replace("bBo", "[bBo");
        input = input.replace("qBo", "[qBo");
        input = input.replace("zBo", "[zBo");

        input = input.replace("aQo", "[aQo");
        input = input.replace("nQo", "[nQo");
        input = input.replace("cQo", "[cQo");
        input = input.replace("rQo", "[rQo");
        input = input.replace("kQo", "[kQo");
        input = input.replace("fQo", "[fQo");
        input = input.replace("tQo", "[tQo");
        input = input.replace("sQo", "[sQo");
        input = input.replace("wQo", "[wQo");
        input = input.replace("lQo", "[lQo");
        input = input.replace("pQo", "[pQo");
        input = input.replace("dQo", "[dQo");
        input = input.replace("jQo", "[jQo");
        input = input.replace("yQo", "[yQo");
        input = input.replace("vQo", "[vQo");
        input = input.replace("mQo", "[mQo");
        input = input.replace("gQo", "[gQo");
        input = input.replace("bQo", "[bQo");
        input = input.replace("qQo", "[qQo");
        input = input.replace("zQo", "[zQo");

        input = input.replace("aZo", "[aZo");
        input = input.replace("nZo", "[nZo");
        input = input.replace("cZo", "[cZo");
        input = input.replace("rZo", "[rZo");
        input = input.replace("kZo", "[kZo");
        input = input.replace("fZo", "[fZo");
        input = input.replace("tZo", "[tZo");
        input = input.replace("sZo", "[sZo");
        input = input.replace("wZo", "[wZo");
        input = input.replace("lZo", "[lZo");
        input = input.replace("pZo", "[pZo");
        input = input.replace("dZo", "[dZo");
        input = input.replace("jZo", "[jZo");
        input = input.replace("yZo", "[yZo");
        input = input.replace("vZo", "[vZo");
        input = input.replace("mZo", "[mZo");
        input = input.replace("gZo", "[gZo");
        input = input.replace("bZo", "[bZo");
        input = input.replace("qZo", "[qZo");
        input = input.replace("zZo", "[zZo");

        // The same for '+' letters: o puts '[' before them. é is handled after the pangkon rules
        // for '+' letters below.
        input = input.replace("p+o", "[p+o");
        input = input.replace("f+o", "[f+o");
        input = input.replace("j+o", "[j+o");

        // The same applies to a stacked letter with cecak telu. For example, "nfo" reaches this
        // point as "nP+o", becomes "[nP+o", and convertToUnicode renders it as ꦤ꧀ꦥ꦳ꦺꦴ.
        input = input.replace("aP+o", "[aP+o");
        input = input.replace("nP+o", "[nP+o");
        input = input.replace("cP+o", "[cP+o");
        input = input.replace("rP+o", "[rP+o");
        input = input.replace("kP+o", "[kP+o");
        input = input.replace("fP+o", "[fP+o");
        input = input.replace("tP+o", "[tP+o");
        input = input.replace("sP+o", "[sP+o");
        input = input.replace("wP+o", "[wP+o");
        input = input.replace("lP+o", "[lP+o");
        input = input.replace("pP+o", "[pP+o");
        input = input.replace("dP+o", "[dP+o");
        input = input.replace("jP+o", "[jP+o");
        input = input.replace("yP+o", "[yP+o");
        input = input.replace("vP+o", "[vP+o");
        input = input.replace("mP+o", "[mP+o");
        input = input.replace("gP+o", "[gP+o");
        input = input.replace("bP+o", "[bP+o");
        input = input.replace("qP+o", "[qP+o");
        input = input.replace("zP+o", "[zP+o");

        input = input.replace("aF+o", "[aF+o");
        input = input.replace("nF+o", "[nF+o");
        input = input.replace("cF+o", "[cF+o");
        input = input.replace("rF+o", "[rF+o");
        input = input.replace("kF+o", "[kF+o");
        input = input.replace("fF+o", "[fF+o");
        input = input.replace("tF+o", "[tF+o");
        input = input.replace("sF+o", "[sF+o");
        input = input.replace("wF+o", "[wF+o");
        input = input.replace("lF+o", "[lF+o");
        input = input.replace("pF+o", "[pF+o");
        input = input.replace("dF+o", "[dF+o");
        input = input.replace("jF+o", "[jF+o");
        input = input.replace("yF+o", "[yF+o");
        input = input.replace("vF+o", "[vF+o");
        input = input.replace("mF+o", "[mF+o");
        input = input.replace("gF+o", "[gF+o");
        input = input.replace("bF+o", "[bF+o");
        input = input.replace("qF+o", "[qF+o");
        input = input.replace("zF+o", "[zF+o");

        input = input.replace("aJ+o", "[aJ+o");
        input = input.replace("nJ+o", "[nJ+o");
        input = input.replace("cJ+o", "[cJ+o");
        input = input.replace("rJ+o", "[rJ+o");
        input = input.replace("kJ+o", "[kJ+o");
        input = input.replace("fJ+o", "[fJ+o");
        input = input.replace("tJ+o", "[tJ+o");
        input = input.replace("sJ+o", "[sJ+o");
        input = input.replace("wJ+o", "[wJ+o");
        input = input.replace("lJ+o", "[lJ+o");
        input = input.replace("pJ+o", "[pJ+o");
        input = input.replace("dJ+o", "[dJ+o");
        input = input.replace("jJ+o", "[jJ+o");
        input = input.replace("yJ+o", "[yJ+o");
        input = input.replace("vJ+o", "[vJ+o");
        input = input.replace("mJ+o", "[mJ+o");
        input = input.replace("gJ+o", "[gJ+o");
        input = input.replace("bJ+o", "[bJ+o");
        input = input.replace("qJ+o", "[qJ+o");
        input = input.replace("zJ+o", "[zJ+o");

        input = input.replace("n ", "n\\ ");
        input = input.replace("c ", "c\\ ");
        input = input.replace("r ", "/ ");
        input = input.replace("k ", "k\\ ");
        input = input.replace("d ", "f\\ ");
        input = input.replace("t ", "t\\ ");
        input = input.replace("s ", "s\\ ");
        input = input.replace("w ", "w\\ ");
        input = input.replace("l ", "l\\ ");
        input = input.replace("p ", "p\\ ");
        input = input.replace("dh ", "d\\ ");
        input = input.replace("j ", "j\\ ");
        input = input.replace("y ", "y\\ ");
        input = input.replace("ny ", "v\\ ");
        input = input.replace("m ", "m\\ ");
        input = input.replace("g ", "g\\ ");
        input = input.replace("b ", "b\\ ");
        input = input.replace("th ", "q\\ ");
        input = input.replace("ng ", "z\\ ");

        input = input.replace("+ ", "+\\ ");

        // A bare consonant before a full stop gets the pangkon key '\'. These rules run before
        // inherent a's are dropped: in "makan." the final n has no vowel and matches, while in
        // "kana." the a still sits between the n and the stop, so nothing matches. A bare d
        // becomes the da key f and a bare dh becomes the key d on the way, since neither was
        // converted when no vowel followed.
        input = input.replace("n.", "n\\.");
        input = input.replace("c.", "c\\.");
        input = input.replace("r.", "/.");
        input = input.replace("k.", "k\\.");
        input = input.replace("d.", "f\\.");
        input = input.replace("t.", "t\\.");
        input = input.replace("s.", "s\\.");
        input = input.replace("w.", "w\\.");
        input = input.replace("l.", "l\\.");
        input = input.replace("p.", "p\\.");
        input = input.replace("dh.", "d\\.");
        input = input.replace("j.", "j\\.");
        input = input.replace("y.", "y\\.");
        input = input.replace("ny.", "v\\.");
        input = input.replace("m.", "m\\.");
        input = input.replace("g.", "g\\.");
        input = input.replace("b.", "b\\.");
        input = input.replace("th.", "q\\.");
        input = input.replace("ng.", "z\\.");

        // "+|" still holds an inherent a, so only a cecak telu letter with no vowel after it
        // matches "+." and gets the pangkon.
        input = input.replace("+.", "+\\.");

        // At the very end of the text, the end marker does the same job. For example, "makan•"
        // becomes "makan\", then "mkn\", and renders as ꦩꦏꦤ꧀. A final r becomes the layar instead.
        // A final h has no rule here, so it stays h and ends as the wignyan.
        input = input.replace("n•", "n\\");
        input = input.replace("c•", "c\\");
        input = input.replace("r•", "/");
        input = input.replace("k•", "k\\");
        input = input.replace("d•", "f\\");
        input = input.replace("t•", "t\\");
        input = input.replace("s•", "s\\");
        input = input.replace("w•", "w\\");
        input = input.replace("l•", "l\\");
        input = input.replace("p•", "p\\");
        input = input.replace("dh•", "d\\");
        input = input.replace("j•", "j\\");
        input = input.replace("y•", "y\\");
        input = input.replace("ny•", "v\\");
        input = input.replace("m•", "m\\");
        input = input.replace("g•", "g\\");
        input = input.replace("b•", "b\\");
        input = input.replace("th•", "q\\");
        input = input.replace("ng•", "z\\");

        input = input.replace("+•", "+\\");

        // é on a '+' letter is written as '[' before the letter with the '~' dropped, after the
        // pangkon rules above so that they do not take it for a bare letter. convertToUnicode
        // later moves the taling behind the cecak telu.
        input = input.replace("p+~", "[p+");
        input = input.replace("f+~", "[f+");
        input = input.replace("j+~", "[j+");

        // Commas, and ';' (which also stands for a typed ':'), close a bare consonant in the same
        // way as a full stop.
        input = input.replace("n,", "n\\,");
        input = input.replace("c,", "c\\,");
        input = input.replace("r,", "/,");
        input = input.replace("k,", "k\\,");
        input = input.replace("d,", "f\\,");
        input = input.replace("t,", "t\\,");
        input = input.replace("s,", "s\\,");
        input = input.replace("w,", "w\\,");
        input = input.replace("l,", "l\\,");
        input = input.replace("p,", "p\\,");
        input = input.replace("dh,", "d\\,");
        input = input.replace("j,", "j\\,");
        input = input.replace("y,", "y\\,");
        input = input.replace("ny,", "v\\,");
        input = input.replace("m,", "m\\,");
        input = input.replace("g,", "g\\,");
        input = input.replace("b,", "b\\,");
        input = input.replace("th,", "q\\,");
        input = input.replace("ng,", "z\\,");

        input = input.replace("n;", "n\\;");
        input = input.replace("c;", "c\\;");
        input = input.replace("r;", "/;");
        input = input.replace("k;", "k\\;");
        input = input.replace("d;", "f\\;");
        input = input.replace("t;", "t\\;");
        input = input.replace("s;", "s\\;");
        input = input.replace("w;", "w\\;");
        input = input.replace("l;", "l\\;");
        input = input.replace("p;", "p\\;");
        input = input.replace("dh;", "d\\;");
        input = input.replace("j;", "j\\;");
        input = input.replace("y;", "y\\;");
        input = input.replace("ny;", "v\\;");
        input = input.replace("m;", "m\\;");
        input = input.replace("g;", "g\\;");
        input = input.replace("b;", "b\\;");
        input = input.replace("th;", "q\\;");
        input = input.replace("ng;", "z\\;");

        // Any end marker the rules above did not use, for example after a final vowel, is dropped.
        input = input.replace("•", "");

        // Now the inherent a is removed: a bare consonant key already means consonant plus a, so
        // "ka" becomes "k". This comes after the o and pangkon rules, which needed to see whether
        // a vowel followed. replace works left to right without overlaps, so "kaa" (ka followed by
        // the ha letter) gives "ka", which renders as ꦏꦲ.
        input = input.replace("ha", "a");
        input = input.replace("na", "n");
        input = input.replace("ca", "c");
        input = input.replace("ra", "r");
        input = input.replace("ka", "k");
        input = input.replace("fa", "f");
        input = input.replace("ta", "t");
        input = input.replace("sa", "s");
        input = input.replace("wa", "w");
        input = input.replace("la", "l");
        input = input.replace("pa", "p");
        input = input.replace("da", "d");
        input = input.replace("ja", "j");
        input = input.replace("ya", "y");
        input = input.replace("va", "v");
        input = input.replace("ma", "m");
        input = input.replace("ga", "g");
        input = input.replace("ba", "b");
        input = input.replace("qa", "q");
        input = input.replace("za", "z");

        // The same applies to stacked keys: "tnPa" becomes "tnP".
        input = input.replace("Ha", "H");
        input = input.replace("Na", "N");
        input = input.replace("Ca", "C");
        input = input.replace("Ra", "R");
        input = input.replace("Ka", "K");
        input = input.replace("Fa", "F");
        input = input.replace("Ta", "T");
        input = input.replace("Sa", "S");
        input = input.replace("Wa", "W");
        input = input.replace("La", "L");
        input = input.replace("Pa", "P");
        input = input.replace("Da", "D");
        input = input.replace("Ja", "J");
        input = input.replace("Ya", "Y");
        input = input.replace("Va", "V");
        input = input.replace("Ma", "M");
        input = input.replace("Ga", "G");
        input = input.replace("Ba", "B");
        input = input.replace("Qa", "Q");
        input = input.replace("Za", "Z");

        // A cakra followed by pepet and then a consonant key becomes '}', the keret. For example,
        // "krem" reaches this point as "kRem\", becomes "k}m\", and renders as ꦏꦽꦩ꧀. A final "kRe"
        // keeps cakra and pepet.
        input = input.replace("Reh", "}h");
        input = input.replace("Ren", "}n");
        input = input.replace("Rec", "}c");
        input = input.replace("Rer", "}r");
        input = input.replace("Rek", "}k");
        input = input.replace("Ref", "}f");
        input = input.replace("Red", "}d");
        input = input.replace("Ret", "}t");
        input = input.replace("Res", "}s");
        input = input.replace("Rew", "}w");
        input = input.replace("Rel", "}l");
        input = input.replace("Rep", "}p");
        input = input.replace("Rej", "}j");
        input = input.replace("Rey", "}y");
        input = input.replace("Rev", "}v");
        input = input.replace("Rem", "}m");
        input = input.replace("Reg", "}g");
        input = input.replace("Reb", "}b");
        input = input.replace("Req", "}q");
        input = input.replace("Rez", "}z");

        // A keret also forms when the next letter carries the taling.
        input = input.replace("Re[", "}[");

        // For a cakra followed by é, the taling goes before the base consonant and the '~' is
        // dropped. For example, "kré" reaches this point as "kR~", becomes "[kR", and
        // convertToUnicode renders it as ꦏꦿꦺ.
        input = input.replace("aR~", "[aR");
        input = input.replace("nR~", "[nR");
        input = input.replace("cR~", "[cR");
        input = input.replace("rR~", "[rR");
        input = input.replace("kR~", "[kR");
        input = input.replace("fR~", "[fR");
        input = input.replace("tR~", "[tR");
        input = input.replace("sR~", "[sR");
        input = input.replace("wR~", "[wR");
        input = input.replace("lR~", "[lR");
        input = input.replace("pR~", "[pR");
        input = input.replace("dR~", "[dR");
        input = input.replace("jR~", "[jR");
        input = input.replace("yR~", "[yR");
        input = input.replace("vR~", "[vR");
        input = input.replace("mR~", "[mR");
        input = input.replace("gR~", "[gR");
        input = input.replace("bR~", "[bR");
        input = input.replace("qR~", "[qR");
        input = input.replace("zR~", "[zR");

        // An é after any other stacked key is moved in front of it, so that the rules below put
        // '[' before the base consonant of the pair: "tnT~" becomes "tn~T" and then "t[nT",
        // rendered ꦠꦤ꧀ꦠꦺ.
        input = input.replace("H~", "~H");
        input = input.replace("N~", "~N");
        input = input.replace("C~", "~C");
        input = input.replace("K~", "~K");
        input = input.replace("F~", "~F");
        input = input.replace("T~", "~T");
        input = input.replace("S~", "~S");
        input = input.replace("W~", "~W");
        input = input.replace("L~", "~L");
        input = input.replace("P~", "~P");
        input = input.replace("D~", "~D");
        input = input.replace("J~", "~J");
        input = input.replace("Y~", "~Y");
        input = input.replace("V~", "~V");
        input = input.replace("M~", "~M");
        input = input.replace("G~", "~G");
        input = input.replace("B~", "~B");
        input = input.replace("Q~", "~Q");
        input = input.replace("Z~", "~Z");
        input = input.replace("P+~", "~P+");
        input = input.replace("F+~", "~F+");
        input = input.replace("J+~", "~J+");

        // é after a plain consonant or the ha letter puts '[' before that letter. For example,
        // "kéré" starts as "k~r~", becomes "[k[r" here, and renders as ꦏꦺꦫꦺ.
        input = input.replace("a~", "[a");
        input = input.replace("h~", "[h");
        input = input.replace("n~", "[n");
        input = input.replace("c~", "[c");
        input = input.replace("r~", "[r");
        input = input.replace("k~", "[k");
        input = input.replace("f~", "[f");
        input = input.replace("d~", "[d");
        input = input.replace("t~", "[t");
        input = input.replace("s~", "[s");
        input = input.replace("w~", "[w");
        input = input.replace("l~", "[l");
        input = input.replace("p~", "[p");
        input = input.replace("j~", "[j");
        input = input.replace("y~", "[y");
        input = input.replace("v~", "[v");
        input = input.replace("m~", "[m");
        input = input.replace("g~", "[g");
        input = input.replace("b~", "[b");
        input = input.replace("q~", "[q");
        input = input.replace("z~", "[z");

        // r and l with pepet have their own letters: "re" becomes x (ꦉ) and "le" becomes X (ꦊ).
        // For example, "rega" ends as "xg" and renders as ꦉꦒ. The cakra R is upper case, so
        // replace does not match it here.
        input = input.replace("re", "x");
        input = input.replace("le", "X");
        // Every remaining R, the cakra key, becomes ']'.
        input = input.replace("R", "]");

        // A stacked ya with no vowel of its own becomes the pengkal '-' (ꦾ); before i, e, u or o
        // it goes back to the stacked Y. For example, "kya" becomes "kY" and then "k-", which
        // renders as ꦏꦾ, while "kyu" stays "kYu" and renders as ꦏ꧀ꦪꦸ.
        input = input.replace("Y", "-");
        input = input.replace("-i", "Yi");
        input = input.replace("-e", "Ye");
        input = input.replace("-u", "Yu");
        input = input.replace("-o", "Yo");

        // Any é that no rule above attached to a letter is dropped.
        input = input.replace("~", "");

        input = input.replace("•", "");

        // The placeholder for the a after a cecak telu letter is dropped, leaving "p+". For
        // example, "p+|j/" from "fajar" becomes "p+j/", which renders as ꦥ꦳ꦗꦂ.
        input = input.replace("+|", "+");

        // With addSymbol set, every plain and stacked n, k, t, s, p, v (nya), g and b key is
        // replaced by its murda key. For example, "nbi" from "nabi" becomes "!*i" and renders as
        // ꦟꦨꦶ. Because this step runs last, no rule above ever sees these symbols.
        if(addSymbol){
            input = input.replace("n", "!");
            input = input.replace("k", "@");
            input = input.replace("t", "#");
            input = input.replace("s", "$");
            input = input.replace("p", "%");
            input = input.replace("v", "^");
            input = input.replace("g", "&");
            input = input.replace("b", "*");

            input = input.replace("N", "®");
            input = input.replace("K", "¯");
            input = input.replace("S", "±");
            input = input.replace("T", "°");
            input = input.replace("P", "²");
            input = input.replace("V", "³");
            input = input.replace("G", "´");
            input = input.replace("B", "\u03bc");

            // A cecak telu letter keeps its plain pa, ka or ga: the swap above turned "p+" into
            // "%+", and this line turns it back.
            input = input.replace("%+", "p+");
            input = input.replace("²+", "P+");

            input = input.replace("@+", "k+");
            input = input.replace("¯+", "K+");

            input = input.replace("&+", "g+");
            input = input.replace("´+", "G+");

        }

        // Writes the finished key sequence to the Android log at error level on every call.
        Log.e("Result --- ", input);

        return input;
    }

    // Turns the key sequence of the Javanese font back into Latin text
    public String convertToLatin(String input) {

        // Reading back runs in stages. Every key is first expanded to a syllable with its inherent
        // a, with '!' and '#' as temporary markers for stacked letters and for cakra, keret and
        // pengkal. Then cecak telu letters are resolved, and the a that a marker or vowel sign
        // replaces is stripped. Next the taling '[' is resolved with and without o, first on
        // single letters and then on clusters. Finally the leftover markers are dropped. ';' has
        // no Latin form and is removed first.
        input = input.replace(";", "");

        // Each key becomes its Latin syllable with the inherent a. The order keeps the expansion
        // from feeding itself: a goes first, so the a's added by later lines are not turned into
        // ha, and d (dh) comes before f (da), so the d written for f is not expanded again. Every
        // letter these lines insert has already had its own rule applied.
        input = input.replace("a", "ha");
        input = input.replace("d", "dha");
        input = input.replace("n", "na");
        input = input.replace("c", "ca");
        input = input.replace("r", "ra");
        input = input.replace("k", "ka");
        input = input.replace("f", "da");
        input = input.replace("t", "ta");
        input = input.replace("s", "sa");
        input = input.replace("w", "wa");
        input = input.replace("l", "la");
        input = input.replace("p", "pa");
        input = input.replace("j", "ja");
        input = input.replace("y", "ya");
        input = input.replace("v", "nya");
        input = input.replace("m", "ma");
        input = input.replace("g", "ga");
        input = input.replace("b", "ba");
        input = input.replace("q", "tha");
        input = input.replace("z", "nga");

        // Murda keys read as the same syllables as their plain letters. They are expanded before
        // the stacked keys because '!', '#' and '&' are reused below as markers.
        input = input.replace("!", "na");
        input = input.replace("@", "ka");
        input = input.replace("#", "ta");
        input = input.replace("$", "sa");
        input = input.replace("%", "pa");
        input = input.replace("^", "nya");
        input = input.replace("&", "ga");
        input = input.replace("*", "ba");

        // A stacked key becomes '!' plus its syllable. The '!' later removes the inherent a of the
        // letter before it: "nT" becomes "na!ta" and then "nta".
        input = input.replace("H", "!ha");
        input = input.replace("N", "!na");
        input = input.replace("C", "!ca");
        input = input.replace("R", "!ra");
        input = input.replace("K", "!ka");
        input = input.replace("F", "!da");
        input = input.replace("T", "!ta");
        input = input.replace("S", "!sa");
        input = input.replace("W", "!wa");
        input = input.replace("L", "!la");
        input = input.replace("P", "!pa");
        input = input.replace("D", "!dha");
        input = input.replace("J", "!ja");
        input = input.replace("Y", "!ya");
        input = input.replace("V", "!nya");
        input = input.replace("M", "!ma");
        input = input.replace("G", "!ga");
        input = input.replace("B", "!ba");
        input = input.replace("Q", "!tha");
        input = input.replace("Z", "!nga");

        input = input.replace("®", "!na");
        input = input.replace("¯", "!ka");
        input = input.replace("±", "!sa");
        input = input.replace("°", "!ta");
        input = input.replace("²", "!pa");
        input = input.replace("³", "!nya");
        input = input.replace("´", "!ga");
        input = input.replace("\u03bc", "!ba");

        // A cecak telu letter appears here as its syllable followed by '+', so "k+o" reads "ka+o"
        // and becomes "kho". The o forms come first because the "ka+" rule below would otherwise
        // use up the a.
        input = input.replace("ka+o", "kho");
        input = input.replace("pa+o", "fo");
        input = input.replace("da+o", "dzo");
        input = input.replace("ga+o", "gho");
        input = input.replace("ja+o", "zo");

        // A taling on a cecak telu letter, "[k+", reads "[ka+" and becomes "khe". In the Latin
        // result, the é has no accent.
        input = input.replace("[ka+", "khe");
        input = input.replace("[pa+", "fe");
        input = input.replace("[da+", "dze");
        input = input.replace("[ga+", "ghe");
        input = input.replace("[ja+", "ze");

        // Any other cecak telu letter keeps the a of its syllable, and a vowel sign after it
        // replaces that a further down: "k+i" gives "kha" plus i and then "khi".
        input = input.replace("ka+", "kha");
        input = input.replace("pa+", "fa");
        input = input.replace("da+", "dza");
        input = input.replace("ga+", "gha");
        input = input.replace("ja+", "za");

        input = input.replace("i", "i");
        input = input.replace("u", "u");
        input = input.replace("e", "e");
        input = input.replace("[", "[");
        input = input.replace("o", "o");

        // '=' (the cecak) reads ng and '/' (the layar) reads r.
        input = input.replace("=", "ng");
        input = input.replace("/", "r");
        input = input.replace("h", "h");

        // The pangkon key becomes '&' for now. The cakra, keret and pengkal keys become '#' plus
        // their syllable, so that the a before them can be stripped below.
        input = input.replace("\\", "&");
        input = input.replace("]", "#ra");
        input = input.replace("}", "#re");
        input = input.replace("x", "re");
        input = input.replace("X", "le");
        input = input.replace("-", "#ya");

        // '!' removes the inherent a written before it, and the vowel signs i, u and e replace it:
        // "kai" becomes "ki".
        input = input.replace("a!", "");
        input = input.replace("ai", "i");
        input = input.replace("au", "u");
        input = input.replace("ae", "e");

        // '#' removes the a before it in the same way: "k]" reads "ka#ra" and becomes "kra".
        input = input.replace("a#", "");

        // Taling plus tarung reads o: "[kao" becomes "ko", and "[hao" for the ha letter becomes
        // "ho".
        input = input.replace("[hao", "ho");
        input = input.replace("[nao", "no");
        input = input.replace("[cao", "co");
        input = input.replace("[rao", "ro");
        input = input.replace("[kao", "ko");
        input = input.replace("[dao", "do");
        input = input.replace("[tao", "to");
        input = input.replace("[sao", "so");
        input = input.replace("[wao", "wo");
        input = input.replace("[lao", "lo");
        input = input.replace("[pao", "po");
        input = input.replace("[dhao", "dho");
        input = input.replace("[jao", "jo");
        input = input.replace("[yao", "yo");
        input = input.replace("[nyao", "nyo");
        input = input.replace("[mao", "mo");
        input = input.replace("[gao", "go");
        input = input.replace("[bao", "bo");
        input = input.replace("[thao", "tho");
        input = input.replace("[ngao", "ngo");

        // A taling on its own reads e: "[ka" becomes "ke". The o forms above must come first, or
        // "[kao" would turn into "keo".
        input = input.replace("[ha", "he");
        input = input.replace("[na", "ne");
        input = input.replace("[ca", "ce");
        input = input.replace("[ra", "re");
        input = input.replace("[ka", "ke");
        input = input.replace("[da", "de");
        input = input.replace("[ta", "te");
        input = input.replace("[sa", "se");
        input = input.replace("[wa", "we");
        input = input.replace("[la", "le");
        input = input.replace("[pa", "pe");
        input = input.replace("[dha", "dhe");
        input = input.replace("[ja", "je");
        input = input.replace("[ya", "ye");
        input = input.replace("[nya", "nye");
        input = input.replace("[ma", "me");
        input = input.replace("[ga", "ge");
        input = input.replace("[ba", "be");
        input = input.replace("[tha", "the");
        input = input.replace("[nga", "nge");

        // A consonant with pangkon loses its a, and the pangkon becomes a space. For example,
        // "mkn\" reads "makana&" and then "makan " with a trailing space.
        input = input.replace("a&", " ");

        // Taling before a cluster. Once "a!" has been removed, a stacked pair reads like "[ntao",
        // and these lines turn it into "nto"; "a[nTo" therefore reads back as "hanto".
        input = input.replace("[hhao", "hho");
        input = input.replace("[hnao", "hno");
        input = input.replace("[hcao", "hco");
        input = input.replace("[hrao", "hro");
        input = input.replace("[hkao", "hko");
        input = input.replace("[hdao", "hdo");
        input = input.replace("[htao", "hto");
        input = input.replace("[hsao", "hso");
        input = input.replace("[hwao", "hwo");
        input = input.replace("[hlao", "hlo");
        input = input.replace("[hpao", "hpo");
        input = input.replace("[hdhao", "hdho");
        input = input.replace("[hjao", "hjo");
        input = input.replace("[hyao", "hyo");
        input = input.replace("[hnyao", "hnyo");
        input = input.replace("[hmao", "hmo");
        input = input.replace("[hgao", "hgo");
        input = input.replace("[hbao", "hbo");
        input = input.replace("[hthao", "htho");
        input = input.replace("[hngao", "hngo");

        input = input.replace("[nhao", "nho");
        input = input.replace("[nnao", "nno");
        input = input.replace("[ncao", "nco");
        input = input.replace("[nrao", "nro");
        input = input.replace("[nkao", "nko");
        input = input.replace("[ndao", "ndo");
        input = input.replace("[ntao", "nto");
        input = input.replace("[nsao", "nso");
        input = input.replace("[nwao", "nwo");
        input = input.replace("[nlao", "nlo");
        input = input.replace("[npao", "npo");
        input = input.replace("[ndhao", "ndho");
        input = input.replace("[njao", "njo");
        input = input.replace("[nyao", "nyo");
        input = input.replace("[nnyao", "nnyo");
        input = input.replace("[nmao", "nmo");
        input = input.replace("[ngao", "ngo");
        input = input.replace("[nbao", "nbo");
        input = input.replace("[nthao", "ntho");
        input = input.replace("[nngao", "nngo");

        input = input.replace("[chao", "cho");
        input = input.replace("[cnao", "cno");
        input = input.replace("[ccao", "cco");
        input = input.replace("[crao", "cro");
        input = input.replace("[ckao", "cko");
        input = input.replace("[cdao", "cdo");
        input = input.replace("[ctao", "cto");
        input = input.replace("[csao", "cso");
        input = input.replace("[cwao", "cwo");
        input = input.replace("[clao", "clo");
        input = input.replace("[cpao", "cpo");
        input = input.replace("[cdhao", "cdho");
        input = input.replace("[cjao", "cjo");
        input = input.replace("[cyao", "cyo");
        input = input.replace("[cnyao", "cnyo");
        input = input.replace("[cmao", "cmo");
        input = input.replace("[cgao", "cgo");
        input = input.replace("[cbao", "cbo");
        input = input.replace("[cthao", "ctho");
        input = input.replace("[cngao", "cngo");

        input = input.replace("[rhao", "rho");
        input = input.replace("[rnao", "rno");
        input = input.replace("[rcao", "rco");
        input = input.replace("[rrao", "rro");
        input = input.replace("[rkao", "rko");
        input = input.replace("[rdao", "rdo");
        input = input.replace("[rtao", "rto");
        input = input.replace("[rsao", "rso");
        input = input.replace("[rwao", "rwo");
        input = input.replace("[rlao", "rlo");
        input = input.replace("[rpao", "rpo");
        input = input.replace("[rdhao", "rdho");
        input = input.replace("[rjao", "rjo");
        input = input.replace("[ryao", "ryo");
        input = input.replace("[rnyao", "rnyo");
        input = input.replace("[rmao", "rmo");
        input = input.replace("[rgao", "rgo");
        input = input.replace("[rbao", "rbo");
        input = input.replace("[rthao", "rtho");
        input = input.replace("[rngao", "rngo");

        input = input.replace("[khao", "kho");
        input = input.replace("[knao", "kno");
        input = input.replace("[kcao", "kco");
        input = input.replace("[krao", "kro");
        input = input.replace("[kkao", "kko");
        input = input.replace("[kdao", "kdo");
        input = input.replace("[ktao", "kto");
        input = input.replace("[ksao", "kso");
        input = input.replace("[kwao", "kwo");
        input = input.replace("[klao", "klo");
        input = input.replace("[kpao", "kpo");
        input = input.replace("[kdhao", "kdho");
        input = input.replace("[kjao", "kjo");
        input = input.replace("[kyao", "kyo");
        input = input.replace("[knyao", "knyo");
        input = input.replace("[kmao", "kmo");
        input = input.replace("[kgao", "kgo");
        input = input.replace("[kbao", "kbo");
        input = input.replace("[kthao", "ktho");
        input = input.replace("[kngao", "kngo");

        input = input.replace("[dhao", "dho");
        input = input.replace("[dnao", "dno");
        input = input.replace("[dcao", "dco");
        input = input.replace("[drao", "dro");
        input = input.replace("[dkao", "dko");
        input = input.replace("[ddao", "ddo");
        input = input.replace("[dtao", "dto");
        input = input.replace("[dsao", "dso");
        input = input.replace("[dwao", "dwo");
        input = input.replace("[dlao", "dlo");
        input = input.replace("[dpao", "dpo");
        input = input.replace("[ddhao", "ddho");
        input = input.replace("[djao", "djo");
        input = input.replace("[dyao", "dyo");
        input = input.replace("[dnyao", "dnyo");
        input = input.replace("[dmao", "dmo");
        input = input.replace("[dgao", "dgo");
        input = input.replace("[dbao", "dbo");
        input = input.replace("[dthao", "dtho");
        input = input.replace("[dngao", "dngo");

        input = input.replace("[thao", "tho");
        input = input.replace("[tnao", "tno");
        input = input.replace("[tcao", "tco");
        input = input.replace("[trao", "tro");
        input = input.replace("[tkao", "tko");
        input = input.replace("[tdao", "tdo");
        input = input.replace("[ttao", "tto");
        input = input.replace("[tsao", "tso");
        input = input.replace("[twao", "two");
        input = input.replace("[tlao", "tlo");
        input = input.replace("[tpao", "tpo");
        input = input.replace("[tdhao", "tdho");
        input = input.replace("[tjao", "tjo");
        input = input.replace("[tyao", "tyo");
        input = input.replace("[tnyao", "tnyo");
        input = input.replace("[tmao", "tmo");
        input = input.replace("[tgao", "tgo");
        input = input.replace("[tbao", "tbo");
        input = input.replace("[tthao", "ttho");
        input = input.replace("[tngao", "tngo");

        input = input.replace("[shao", "sho");
        input = input.replace("[snao", "sno");
        input = input.replace("[scao", "sco");
        input = input.replace("[srao", "sro");
        input = input.replace("[skao", "sko");
        input = input.replace("[sdao", "sdo");
        input = input.replace("[stao", "sto");
        input = input.replace("[ssao", "sso");
        input = input.replace("[swao", "swo");
        input = input.replace("[slao", "slo");
        input = input.replace("[spao", "spo");
        input = input.replace("[sdhao", "sdho");
        input = input.replace("[sjao", "sjo");
        input = input.replace("[syao", "syo");
        input = input.replace("[snyao", "snyo");
        input = input.replace("[smao", "smo");
        input = input.replace("[sgao", "sgo");
        input = input.replace("[sbao", "sbo");
        input = input.replace("[sthao", "stho");
        input = input.replace("[sngao", "sngo");

        input = input.replace("[whao", "who");
        input = input.replace("[wnao", "wno");
        input = input.replace("[wcao", "wco");
        input = input.replace("[wrao", "wro");
        input = input.replace("[wkao", "wko");
        input = input.replace("[wdao", "wdo");
        input = input.replace("[wtao", "wto");
        input = input.replace("[wsao", "wso");
        input = input.replace("[wwao", "wwo");
        input = input.replace("[wlao", "wlo");
        input = input.replace("[wpao", "wpo");
        input = input.replace("[wdhao", "wdho");
        input = input.replace("[wjao", "wjo");
        input = input.replace("[wyao", "wyo");
        input = input.replace("[wnyao", "wnyo");
        input = input.replace("[wmao", "wmo");
        input = input.replace("[wgao", "wgo");
        input = input.replace("[wbao", "wbo");
        input = input.replace("[wthao", "wtho");
        input = input.replace("[wngao", "wngo");

        input = input.replace("[lhao", "lho");
        input = input.replace("[lnao", "lno");
        input = input.replace("[lcao", "lco");
        input = input.replace("[lrao", "lro");
        input = input.replace("[lkao", "lko");
        input = input.replace("[ldao", "ldo");
        input = input.replace("[ltao", "lto");
        input = input.replace("[lsao", "lso");
        input = input.replace("[lwao", "lwo");
        input = input.replace("[llao", "llo");
        input = input.replace("[lpao", "lpo");
        input = input.replace("[ldhao", "ldho");
        input = input.replace("[ljao", "ljo");
        input = input.replace("[lyao", "lyo");
        input = input.replace("[lnyao", "lnyo");
        input = input.replace("[lmao", "lmo");
        input = input.replace("[lgao", "lgo");
        input = input.replace("[lbao", "lbo");
        input = input.replace("[lthao", "ltho");
        input = input.replace("[lngao", "lngo");

        input = input.replace("[phao", "pho");
        input = input.replace("[pnao", "pno");
        input = input.replace("[pcao", "pco");
        input = input.replace("[prao", "pro");
        input = input.replace("[pkao", "pko");
        input = input.replace("[pdao", "pdo");
        input = input.replace("[ptao", "pto");
        input = input.replace("[psao", "pso");
        input = input.replace("[pwao", "pwo");
        input = input.replace("[plao", "plo");
        input = input.replace("[ppao", "ppo");
        input = input.replace("[pdhao", "pdho");
        input = input.replace("[pjao", "pjo");
        input = input.replace("[pyao", "pyo");
        input = input.replace("[pnyao", "pnyo");
        input = input.replace("[pmao", "pmo");
        input = input.replace("[pgao", "pgo");
        input = input.replace("[pbao", "pbo");
        input = input.replace("[pthao", "ptho");
        input = input.replace("[pngao", "pngo");

        input = input.replace("[dhhao", "dhho");
        input = input.replace("[dhnao", "dhno");
        input = input.replace("[dhcao", "dhco");
        input = input.replace("[dhrao", "dhro");
        input = input.replace("[dhkao", "dhko");
        input = input.replace("[dhdao", "dhdo");
        input = input.replace("[dhtao", "dhto");
        input = input.replace("[dhsao", "dhso");
        input = input.replace("[dhwao", "dhwo");
        input = input.replace("[dhlao", "dhlo");
        input = input.replace("[dhpao", "dhpo");
        input = input.replace("[dhdhao", "dhdho");
        input = input.replace("[dhjao", "dhjo");
        input = input.replace("[dhyao", "dhyo");
        input = input.replace("[dhnyao", "dhnyo");
        input = input.replace("[dhmao", "dhmo");
        input = input.replace("[dhgao", "dhgo");
        input = input.replace("[dhbao", "dhbo");
        input = input.replace("[dhthao", "dhtho");
        input = input.replace("[dhngao", "dhngo");

        input = input.replace("[jhao", "jho");
        input = input.replace("[jnao", "jno");
        input = input.replace("[jcao", "jco");
        input = input.replace("[jrao", "jro");
        input = input.replace("[jkao", "jko");
        input = input.replace("[jdao", "jdo");
        input = input.replace("[jtao", "jto");
        input = input.replace("[jsao", "jso");
        input = input.replace("[jwao", "jwo");
        input = input.replace("[jlao", "jlo");
        input = input.replace("[jpao", "jpo");
        input = input.replace("[jdhao", "jdho");
        input = input.replace("[jjao", "jjo");
        input = input.replace("[jyao", "jyo");
        input = input.replace("[jnyao", "jnyo");
        input = input.replace("[jmao", "jmo");
        input = input.replace("[jgao", "jgo");
        input = input.replace("[jbao", "jbo");
        input = input.replace("[jthao", "jtho");
        input = input.replace("[jngao", "jngo");

        input = input.replace("[yhao", "yho");
        input = input.replace("[ynao", "yno");
        input = input.replace("[ycao", "yco");
        input = input.replace("[yrao", "yro");
        input = input.replace("[ykao", "yko");
        input = input.replace("[ydao", "ydo");
        input = input.replace("[ytao", "yto");
        input = input.replace("[ysao", "yso");
        input = input.replace("[ywao", "ywo");
        input = input.replace("[ylao", "ylo");
        input = input.replace("[ypao", "ypo");
        input = input.replace("[ydhao", "ydho");
        input = input.replace("[yjao", "yjo");
        input = input.replace("[yyao", "yyo");
        input = input.replace("[ynyao", "ynyo");
        input = input.replace("[ymao", "ymo");
        input = input.replace("[ygao", "ygo");
        input = input.replace("[ybao", "ybo");
        input = input.replace("[ythao", "ytho");
        input = input.replace("[yngao", "yngo");

        input = input.replace("[nyhao", "nyho");
        input = input.replace("[nynao", "nyno");
        input = input.replace("[nycao", "nyco");
        input = input.replace("[nyrao", "nyro");
        input = input.replace("[nykao", "nyko");
        input = input.replace("[nydao", "nydo");
        input = input.replace("[nytao", "nyto");
        input = input.replace("[nysao", "nyso");
        input = input.replace("[nywao", "nywo");
        input = input.replace("[nylao", "nylo");
        input = input.replace("[nypao", "nypo");
        input = input.replace("[nydhao", "nydho");
        input = input.replace("[nyjao", "nyjo");
        input = input.replace("[nyyao", "nyyo");
        input = input.replace("[nynyao", "nynyo");
        input = input.replace("[nymao", "nymo");
        input = input.replace("[nygao", "nygo");
        input = input.replace("[nybao", "nybo");
        input = input.replace("[nythao", "nytho");
        input = input.replace("[nyngao", "nyngo");

        input = input.replace("[mhao", "mho");
        input = input.replace("[mnao", "mno");
        input = input.replace("[mcao", "mco");
        input = input.replace("[mrao", "mro");
        input = input.replace("[mkao", "mko");
        input = input.replace("[mdao", "mdo");
        input = input.replace("[mtao", "mto");
        input = input.replace("[msao", "mso");
        input = input.replace("[mwao", "mwo");
        input = input.replace("[mlao", "mlo");
        input = input.replace("[mpao", "mpo");
        input = input.replace("[mdhao", "mdho");
        input = input.replace("[mjao", "mjo");
        input = input.replace("[myao", "myo");
        input = input.replace("[mnyao", "mnyo");
        input = input.replace("[mmao", "mmo");
        input = input.replace("[mgao", "mgo");
        input = input.replace("[mbao", "mbo");
        input = input.replace("[mthao", "mtho");
        input = input.replace("[mngao", "mngo");

        input = input.replace("[ghao", "gho");
        input = input.replace("[gnao", "gno");
        input = input.replace("[gcao", "gco");
        input = input.replace("[grao", "gro");
        input = input.replace("[gkao", "gko");
        input = input.replace("[gdao", "gdo");
        input = input.replace("[gtao", "gto");
        input = input.replace("[gsao", "gso");
        input = input.replace("[gwao", "gwo");
        input = input.replace("[glao", "glo");
        input = input.replace("[gpao", "gpo");
        input = input.replace("[gdhao", "gdho");
        input = input.replace("[gjao", "gjo");
        input = input.replace("[gyao", "gyo");
        input = input.replace("[gnyao", "gnyo");
        input = input.replace("[gmao", "gmo");
        input = input.replace("[ggao", "ggo");
        input = input.replace("[gbao", "gbo");
        input = input.replace("[gthao", "gtho");
        input = input.replace("[gngao", "gngo");

        input = input.replace("[bhao", "bho");
        input = input.replace("[bnao", "bno");
        input = input.replace("[bcao", "bco");
        input = input.replace("[brao", "bro");
        input = input.replace("[bkao", "bko");
        input = input.replace("[bdao", "bdo");
        input = input.replace("[btao", "bto");
        input = input.replace("[bsao", "bso");
        input = input.replace("[bwao", "bwo");
        input = input.replace("[blao", "blo");
        input = input.replace("[bpao", "bpo");
        input = input.replace("[bdhao", "bdho");
        input = input.replace("[bjao", "bjo");
        input = input.replace("[byao", "byo");
        input = input.replace("[bnyao", "bnyo");
        input = input.replace("[bmao", "bmo");
        input = input.replace("[bgao", "bgo");
        input = input.replace("[bbao", "bbo");
        input = input.replace("[bthao", "btho");
        input = input.replace("[bngao", "bngo");

        input = input.replace("[thhao", "thho");
        input = input.replace("[thnao", "thno");
        input = input.replace("[thcao", "thco");
        input = input.replace("[thrao", "thro");
        input = input.replace("[thkao", "thko");
        input = input.replace("[thdao", "thdo");
        input = input.replace("[thtao", "thto");
        input = input.replace("[thsao", "thso");
        input = input.replace("[thwao", "thwo");
        input = input.replace("[thlao", "thlo");
        input = input.replace("[thpao", "thpo");
        input = input.replace("[thdhao", "thdho");
        input = input.replace("[thjao", "thjo");
        input = input.replace("[thyao", "thyo");
        input = input.replace("[thnyao", "thnyo");
        input = input.replace("[thmao", "thmo");
        input = input.replace("[thgao", "thgo");
        input = input.replace("[thbao", "thbo");
        input = input.replace("[ththao", "ththo");
        input = input.replace("[thngao", "thngo");

        input = input.replace("[nghao", "ngho");
        input = input.replace("[ngnao", "ngno");
        input = input.replace("[ngcao", "ngco");
        input = input.replace("[ngrao", "ngro");
        input = input.replace("[ngkao", "ngko");
        input = input.replace("[ngdao", "ngdo");
        input = input.replace("[ngtao", "ngto");
        input = input.replace("[ngsao", "ngso");
        input = input.replace("[ngwao", "ngwo");
        input = input.replace("[nglao", "nglo");
        input = input.replace("[ngpao", "ngpo");
        input = input.replace("[ngdhao", "ngdho");
        input = input.replace("[ngjao", "ngjo");
        input = input.replace("[ngyao", "ngyo");
        input = input.replace("[ngnyao", "ngnyo");
        input = input.replace("[ngmao", "ngmo");
        input = input.replace("[nggao", "nggo");
        input = input.replace("[ngbao", "ngbo");
        input = input.replace("[ngthao", "ngtho");
        input = input.replace("[ngngao", "ngngo");

        // Taling without tarung before a cluster reads e on the second letter: "[nta" becomes
        // "nte".
        input = input.replace("[hha", "hhe");
        input = input.replace("[hna", "hne");
        input = input.replace("[hca", "hce");
        input = input.replace("[hra", "hre");
        input = input.replace("[hka", "hke");
        input = input.replace("[hda", "hde");
        input = input.replace("[hta", "hte");
        input = input.replace("[hsa", "hse");
        input = input.replace("[hwa", "hwe");
        input = input.replace("[hla", "hle");
        input = input.replace("[hpa", "hpe");
        input = input.replace("[hdha", "hdhe");
        input = input.replace("[hja", "hje");
        input = input.replace("[hya", "hye");
        input = input.replace("[hnya", "hnye");
        input = input.replace("[hma", "hme");
        input = input.replace("[hga", "hge");
        input = input.replace("[hba", "hbe");
        input = input.replace("[htha", "hthe");
        input = input.replace("[hnga", "hnge");

        input = input.replace("[nha", "nhe");
        input = input.replace("[nna", "nne");
        input = input.replace("[nca", "nce");
        input = input.replace("[nra", "nre");
        input = input.replace("[nka", "nke");
        input = input.replace("[nda", "nde");
        input = input.replace("[nta", "nte");
        input = input.replace("[nsa", "nse");
        input = input.replace("[nwa", "nwe");
        input = input.replace("[nla", "nle");
        input = input.replace("[npa", "npe");
        input = input.replace("[ndha", "ndhe");
        input = input.replace("[nja", "nje");
        input = input.replace("[nya", "nye");
        input = input.replace("[nnya", "nnye");
        input = input.replace("[nma", "nme");
        input = input.replace("[nga", "nge");
        input = input.replace("[nba", "nbe");
        input = input.replace("[ntha", "nthe");
        input = input.replace("[nnga", "nnge");

        input = input.replace("[cha", "che");
        input = input.replace("[cna", "cne");
        input = input.replace("[cca", "cce");
        input = input.replace("[cra", "cre");
        input = input.replace("[cka", "cke");
        input = input.replace("[cda", "cde");
        input = input.replace("[cta", "cte");
        input = input.replace("[csa", "cse");
        input = input.replace("[cwa", "cwe");
        input = input.replace("[cla", "cle");
        input = input.replace("[cpa", "cpe");
        input = input.replace("[cdha", "cdhe");
        input = input.replace("[cja", "cje");
        input = input.replace("[cya", "cye");
        input = input.replace("[cnya", "cnye");
        input = input.replace("[cma", "cme");
        input = input.replace("[cga", "cge");
        input = input.replace("[cba", "cbe");
        input = input.replace("[ctha", "cthe");
        input = input.replace("[cnga", "cnge");

        input = input.replace("[rha", "rhe");
        input = input.replace("[rna", "rne");
        input = input.replace("[rca", "rce");
        input = input.replace("[rra", "rre");
        input = input.replace("[rka", "rke");
        input = input.replace("[rda", "rde");
        input = input.replace("[rta", "rte");
        input = input.replace("[rsa", "rse");
        input = input.replace("[rwa", "rwe");
        input = input.replace("[rla", "rle");
        input = input.replace("[rpa", "rpe");
        input = input.replace("[rdha", "rdhe");
        input = input.replace("[rja", "rje");
        input = input.replace("[rya", "rye");
        input = input.replace("[rnya", "rnye");
        input = input.replace("[rma", "rme");
        input = input.replace("[rga", "rge");
        input = input.replace("[rba", "rbe");
        input = input.replace("[rtha", "rthe");
        input = input.replace("[rnga", "rnge");

        input = input.replace("[kha", "khe");
        input = input.replace("[kna", "kne");
        input = input.replace("[kca", "kce");
        input = input.replace("[kra", "kre");
        input = input.replace("[kka", "kke");
        input = input.replace("[kda", "kde");
        input = input.replace("[kta", "kte");
        input = input.replace("[ksa", "kse");
        input = input.replace("[kwa", "kwe");
        input = input.replace("[kla", "kle");
        input = input.replace("[kpa", "kpe");
        input = input.replace("[kdha", "kdhe");
        input = input.replace("[kja", "kje");
        input = input.replace("[kya", "kye");
        input = input.replace("[knya", "knye");
        input = input.replace("[kma", "kme");
        input = input.replace("[kga", "kge");
        input = input.replace("[kba", "kbe");
        input = input.replace("[ktha", "kthe");
        input = input.replace("[knga", "knge");

        input = input.replace("[dha", "dhe");
        input = input.replace("[dna", "dne");
        input = input.replace("[dca", "dce");
        input = input.replace("[dra", "dre");
        input = input.replace("[dka", "dke");
        input = input.replace("[dda", "dde");
        input = input.replace("[dta", "dte");
        input = input.replace("[dsa", "dse");
        input = input.replace("[dwa", "dwe");
        input = input.replace("[dla", "dle");
        input = input.replace("[dpa", "dpe");
        input = input.replace("[ddha", "ddhe");
        input = input.replace("[dja", "dje");
        input = input.replace("[dya", "dye");
        input = input.replace("[dnya", "dnye");
        input = input.replace("[dma", "dme");
        input = input.replace("[dga", "dge");
        input = input.replace("[dba", "dbe");
        input = input.replace("[dtha", "dthe");
        input = input.replace("[dnga", "dnge");

        input = input.replace("[tha", "the");
        input = input.replace("[tna", "tne");
        input = input.replace("[tca", "tce");
        input = input.replace("[tra", "tre");
        input = input.replace("[tka", "tke");
        input = input.replace("[tda", "tde");
        input = input.replace("[tta", "tte");
        input = input.replace("[tsa", "tse");
        input = input.replace("[twa", "twe");
        input = input.replace("[tla", "tle");
        input = input.replace("[tpa", "tpe");
        input = input.replace("[tdha", "tdhe");
        input = input.replace("[tja", "tje");
        input = input.replace("[tya", "tye");
        input = input.replace("[tnya", "tnye");
        input = input.replace("[tma", "tme");
        input = input.replace("[tga", "tge");
        input = input.replace("[tba", "tbe");
        input = input.replace("[ttha", "tthe");
        input = input.replace("[tnga", "tnge");

        input = input.replace("[sha", "she");
        input = input.replace("[sna", "sne");
        input = input.replace("[sca", "sce");
        input = input.replace("[sra", "sre");
        input = input.replace("[ska", "ske");
        input = input.replace("[sda", "sde");
        input = input.replace("[sta", "ste");
        input = input.replace("[ssa", "sse");
        input = input.replace("[swa", "swe");
        input = input.replace("[sla", "sle");
        input = input.replace("[spa", "spe");
        input = input.replace("[sdha", "sdhe");
        input = input.replace("[sja", "sje");
        input = input.replace("[sya", "sye");
        input = input.replace("[snya", "snye");
        input = input.replace("[sma", "sme");
        input = input.replace("[sga", "sge");
        input = input.replace("[sba", "sbe");
        input = input.replace("[stha", "sthe");
        input = input.replace("[snga", "snge");

        input = input.replace("[wha", "whe");
        input = input.replace("[wna", "wne");
        input = input.replace("[wca", "wce");
        input = input.replace("[wra", "wre");
        input = input.replace("[wka", "wke");
        input = input.replace("[wda", "wde");
        input = input.replace("[wta", "wte");
        input = input.replace("[wsa", "wse");
        input = input.replace("[wwa", "wwe");
        input = input.replace("[wla", "wle");
        input = input.replace("[wpa", "wpe");
        input = input.replace("[wdha", "wdhe");
        input = input.replace("[wja", "wje");
        input = input.replace("[wya", "wye");
        input = input.replace("[wnya", "wnye");
        input = input.replace("[wma", "wme");
        input = input.replace("[wga", "wge");
        input = input.replace("[wba", "wbe");
        input = input.replace("[wtha", "wthe");
        input = input.replace("[wnga", "wnge");

        input = input.replace("[lha", "lhe");
        input = input.replace("[lna", "lne");
        input = input.replace("[lca", "lce");
        input = input.replace("[lra", "lre");
        input = input.replace("[lka", "lke");
        input = input.replace("[lda", "lde");
        input = input.replace("[lta", "lte");
        input = input.replace("[lsa", "lse");
        input = input.replace("[lwa", "lwe");
        input = input.replace("[lla", "lle");
        input = input.replace("[lpa", "lpe");
        input = input.replace("[ldha", "ldhe");
        input = input.replace("[lja", "lje");
        input = input.replace("[lya", "lye");
        input = input.replace("[lnya", "lnye");
        input = input.replace("[lma", "lme");
        input = input.replace("[lga", "lge");
        input = input.replace("[lba", "lbe");
        input = input.replace("[ltha", "lthe");
        input = input.replace("[lnga", "lnge");

        input = input.replace("[pha", "phe");
        input = input.replace("[pna", "pne");
        input = input.replace("[pca", "pce");
        input = input.replace("[pra", "pre");
        input = input.replace("[pka", "pke");
        input = input.replace("[pda", "pde");
        input = input.replace("[pta", "pte");
        input = input.replace("[psa", "pse");
        input = input.replace("[pwa", "pwe");
        input = input.replace("[pla", "ple");
        input = input.replace("[ppa", "ppe");
        input = input.replace("[pdha", "pdhe");
        input = input.replace("[pja", "pje");
        input = input.replace("[pya", "pye");
        input = input.replace("[pnya", "pnye");
        input = input.replace("[pma", "pme");
        input = input.replace("[pga", "pge");
        input = input.replace("[pba", "pbe");
        input = input.replace("[ptha", "pthe");
        input = input.replace("[pnga", "pnge");

        input = input.replace("[dhha", "dhhe");
        input = input.replace("[dhna", "dhne");
        input = input.replace("[dhca", "dhce");
        input = input.replace("[dhra", "dhre");
        input = input.replace("[dhka", "dhke");
        input = input.replace("[dhda", "dhde");
        input = input.replace("[dhta", "dhte");
        input = input.replace("[dhsa", "dhse");
        input = input.replace("[dhwa", "dhwe");
        input = input.replace("[dhla", "dhle");
        input = input.replace("[dhpa", "dhpe");
        input = input.replace("[dhdha", "dhdhe");
        input = input.replace("[dhja", "dhje");
        input = input.replace("[dhya", "dhye");
        input = input.replace("[dhnya", "dhnye");
        input = input.replace("[dhma", "dhme");
        input = input.replace("[dhga", "dhge");
        input = input.replace("[dhba", "dhbe");
        input = input.replace("[dhtha", "dhthe");
        input = input.replace("[dhnga", "dhnge");

        input = input.replace("[jha", "jhe");
        input = input.replace("[jna", "jne");
        input = input.replace("[jca", "jce");
        input = input.replace("[jra", "jre");
        input = input.replace("[jka", "jke");
        input = input.replace("[jda", "jde");
        input = input.replace("[jta", "jte");
        input = input.replace("[jsa", "jse");
        input = input.replace("[jwa", "jwe");
        input = input.replace("[jla", "jle");
        input = input.replace("[jpa", "jpe");
        input = input.replace("[jdha", "jdhe");
        input = input.replace("[jja", "jje");
        input = input.replace("[jya", "jye");
        input = input.replace("[jnya", "jnye");
        input = input.replace("[jma", "jme");
        input = input.replace("[jga", "jge");
        input = input.replace("[jba", "jbe");
        input = input.replace("[jtha", "jthe");
        input = input.replace("[jnga", "jnge");

        input = input.replace("[yha", "yhe");
        input = input.replace("[yna", "yne");
        input = input.replace("[yca", "yce");
        input = input.replace("[yra", "yre");
        input = input.replace("[yka", "yke");
        input = input.replace("[yda", "yde");
        input = input.replace("[yta", "yte");
        input = input.replace("[ysa", "yse");
        input = input.replace("[ywa", "ywe");
        input = input.replace("[yla", "yle");
        input = input.replace("[ypa", "ype");
        input = input.replace("[ydha", "ydhe");
        input = input.replace("[yja", "yje");
        input = input.replace("[yya", "yye");
        input = input.replace("[ynya", "ynye");
        input = input.replace("[yma", "yme");
        input = input.replace("[yga", "yge");
        input = input.replace("[yba", "ybe");
        input = input.replace("[ytha", "ythe");
        input = input.replace("[ynga", "ynge");

        input = input.replace("[nyha", "nyhe");
        input = input.replace("[nyna", "nyne");
        input = input.replace("[nyca", "nyce");
        input = input.replace("[nyra", "nyre");
        input = input.replace("[nyka", "nyke");
        input = input.replace("[nyda", "nyde");
        input = input.replace("[nyta", "nyte");
        input = input.replace("[nysa", "nyse");
        input = input.replace("[nywa", "nywe");
        input = input.replace("[nyla", "nyle");
        input = input.replace("[nypa", "nype");
        input = input.replace("[nydha", "nydhe");
        input = input.replace("[nyja", "nyje");
        input = input.replace("[nyya", "nyye");
        input = input.replace("[nynya", "nynye");
        input = input.replace("[nyma", "nyme");
        input = input.replace("[nyga", "nyge");
        input = input.replace("[nyba", "nybe");
        input = input.replace("[nytha", "nythe");
        input = input.replace("[nynga", "nynge");

        input = input.replace("[mha", "mhe");
        input = input.replace("[mna", "mne");
        input = input.replace("[mca", "mce");
        input = input.replace("[mra", "mre");
        input = input.replace("[mka", "mke");
        input = input.replace("[mda", "mde");
        input = input.replace("[mta", "mte");
        input = input.replace("[msa", "mse");
        input = input.replace("[mwa", "mwe");
        input = input.replace("[mla", "mle");
        input = input.replace("[mpa", "mpe");
        input = input.replace("[mdha", "mdhe");
        input = input.replace("[mja", "mje");
        input = input.replace("[mya", "mye");
        input = input.replace("[mnya", "mnye");
        input = input.replace("[mma", "mme");
        input = input.replace("[mga", "mge");
        input = input.replace("[mba", "mbe");
        input = input.replace("[mtha", "mthe");
        input = input.replace("[mnga", "mnge");

        input = input.replace("[gha", "ghe");
        input = input.replace("[gna", "gne");
        input = input.replace("[gca", "gce");
        input = input.replace("[gra", "gre");
        input = input.replace("[gka", "gke");
        input = input.replace("[gda", "gde");
        input = input.replace("[gta", "gte");
        input = input.replace("[gsa", "gse");
        input = input.replace("[gwa", "gwe");
        input = input.replace("[gla", "gle");
        input = input.replace("[gpa", "gpe");
        input = input.replace("[gdha", "gdhe");
        input = input.replace("[gja", "gje");
        input = input.replace("[gya", "gye");
        input = input.replace("[gnya", "gnye");
        input = input.replace("[gma", "gme");
        input = input.replace("[gga", "gge");
        input = input.replace("[gba", "gbe");
        input = input.replace("[gtha", "gthe");
        input = input.replace("[gnga", "gnge");

        input = input.replace("[bha", "bhe");
        input = input.replace("[bna", "bne");
        input = input.replace("[bca", "bce");
        input = input.replace("[bra", "bre");
        input = input.replace("[bka", "bke");
        input = input.replace("[bda", "bde");
        input = input.replace("[bta", "bte");
        input = input.replace("[bsa", "bse");
        input = input.replace("[bwa", "bwe");
        input = input.replace("[bla", "ble");
        input = input.replace("[bpa", "bpe");
        input = input.replace("[bdha", "bdhe");
        input = input.replace("[bja", "bje");
        input = input.replace("[bya", "bye");
        input = input.replace("[bnya", "bnye");
        input = input.replace("[bma", "bme");
        input = input.replace("[bga", "bge");
        input = input.replace("[bba", "bbe");
        input = input.replace("[btha", "bthe");
        input = input.replace("[bnga", "bnge");

        input = input.replace("[thha", "thhe");
        input = input.replace("[thna", "thne");
        input = input.replace("[thca", "thce");
        input = input.replace("[thra", "thre");
        input = input.replace("[thka", "thke");
        input = input.replace("[thda", "thde");
        input = input.replace("[thta", "thte");
        input = input.replace("[thsa", "thse");
        input = input.replace("[thwa", "thwe");
        input = input.replace("[thla", "thle");
        input = input.replace("[thpa", "thpe");
        input = input.replace("[thdha", "thdhe");
        input = input.replace("[thja", "thje");
        input = input.replace("[thya", "thye");
        input = input.replace("[thnya", "thnye");
        input = input.replace("[thma", "thme");
        input = input.replace("[thga", "thge");
        input = input.replace("[thba", "thbe");
        input = input.replace("[ththa", "ththe");
        input = input.replace("[thnga", "thnge");

        input = input.replace("[ngha", "nghe");
        input = input.replace("[ngna", "ngne");
        input = input.replace("[ngca", "ngce");
        input = input.replace("[ngra", "ngre");
        input = input.replace("[ngka", "ngke");
        input = input.replace("[ngda", "ngde");
        input = input.replace("[ngta", "ngte");
        input = input.replace("[ngsa", "ngse");
        input = input.replace("[ngwa", "ngwe");
        input = input.replace("[ngla", "ngle");
        input = input.replace("[ngpa", "ngpe");
        input = input.replace("[ngdha", "ngdhe");
        input = input.replace("[ngja", "ngje");
        input = input.replace("[ngya", "ngye");
        input = input.replace("[ngnya", "ngnye");
        input = input.replace("[ngma", "ngme");
        input = input.replace("[ngga", "ngge");
        input = input.replace("[ngba", "ngbe");
        input = input.replace("[ngtha", "ngthe");
        input = input.replace("[ngnga", "ngnge");

        // Markers still left over are removed, together with any '?'.
        input = input.replace("!", "");
        input = input.replace("[", "");
        input = input.replace("&", "");
        input = input.replace("#", "");
        input = input.replace("?", "");

        return input;
    }

    public String checkText(String text){
        if (text.contains("x")) {
            text.contains("y");
        }
        return text;
    }

    // Turns the key sequence of the Javanese font into Unicode Javanese script
    public String convertToUnicode(String input) {

        // A '[' before a letter key means that letter carries the taling. Unicode stores a vowel
        // sign after its consonant, so the pair becomes the letter followed by ꦺ. These lines must
        // run before plain letters are converted, because after that the '[' would have no key
        // left to find.
        input = input.replace("[a", "ꦲꦺ");
        input = input.replace("[n", "ꦤꦺ");
        input = input.replace("[c", "ꦕꦺ");
        input = input.replace("[r", "ꦫꦺ");
        input = input.replace("[k", "ꦏꦺ");
        input = input.replace("[f", "ꦢꦺ");
        input = input.replace("[t", "ꦠꦺ");
        input = input.replace("[s", "ꦱꦺ");
        input = input.replace("[w", "ꦮꦺ");
        input = input.replace("[l", "ꦭꦺ");
        input = input.replace("[p", "ꦥꦺ");
        input = input.replace("[d", "ꦝꦺ");
        input = input.replace("[j", "ꦗꦺ");
        input = input.replace("[y", "ꦪꦺ");
        input = input.replace("[v", "ꦚꦺ");
        input = input.replace("[m", "ꦩꦺ");
        input = input.replace("[g", "ꦒꦺ");
        input = input.replace("[b", "ꦧꦺ");
        input = input.replace("[q", "ꦛꦺ");
        input = input.replace("[z", "ꦔꦺ");

        // The same rule for murda keys, which become letters further down; for now the taling is
        // placed after the ASCII key.
        input = input.replace("[!", "!ꦺ");
        input = input.replace("[@", "@ꦺ");
        input = input.replace("[#", "#ꦺ");
        input = input.replace("[$", "$ꦺ");
        input = input.replace("[%", "%ꦺ");
        input = input.replace("[^", "^ꦺ");
        input = input.replace("[&", "&ꦺ");
        input = input.replace("[*", "*ꦺ");

        // Plain letter keys. Each of these lines inserts only Javanese characters, which no later
        // ASCII rule can match, so their order among themselves does not matter. They must come
        // after the taling rules and before the moves below that look for ꦺ.
        input = input.replace("a", "ꦲ");
        input = input.replace("n", "ꦤ");
        input = input.replace("c", "ꦕ");
        input = input.replace("r", "ꦫ");
        input = input.replace("k", "ꦏ");
        input = input.replace("f", "ꦢ");
        input = input.replace("t", "ꦠ");
        input = input.replace("s", "ꦱ");
        input = input.replace("w", "ꦮ");
        input = input.replace("l", "ꦭ");
        input = input.replace("p", "ꦥ");
        input = input.replace("d", "ꦝ");
        input = input.replace("j", "ꦗ");
        input = input.replace("y", "ꦪ");
        input = input.replace("v", "ꦚ");
        input = input.replace("m", "ꦩ");
        input = input.replace("g", "ꦒ");
        input = input.replace("b", "ꦧ");
        input = input.replace("q", "ꦛ");
        input = input.replace("z", "ꦔ");

        // A taling written before a stacked key belongs behind it. For example, "ꦤꦺT" from "[nT"
        // becomes ꦤ꧀ꦠꦺ. These lines run before the stacked keys are converted on their own.
        input = input.replace("ꦺH", "꧀ꦲꦺ");
        input = input.replace("ꦺN", "꧀ꦤꦺ");
        input = input.replace("ꦺC", "꧀ꦕꦺ");
        input = input.replace("ꦺR", "꧀ꦫꦺ");
        input = input.replace("ꦺK", "꧀ꦏꦺ");
        input = input.replace("ꦺF", "꧀ꦢꦺ");
        input = input.replace("ꦺT", "꧀ꦠꦺ");
        input = input.replace("ꦺS", "꧀ꦱꦺ");
        input = input.replace("ꦺW", "꧀ꦮꦺ");
        input = input.replace("ꦺL", "꧀ꦭꦺ");
        input = input.replace("ꦺP", "꧀ꦥꦺ");
        input = input.replace("ꦺD", "꧀ꦝꦺ");
        input = input.replace("ꦺJ", "꧀ꦗꦺ");
        input = input.replace("ꦺY", "꧀ꦪꦺ");
        input = input.replace("ꦺV", "꧀ꦚꦺ");
        input = input.replace("ꦺM", "꧀ꦩꦺ");
        input = input.replace("ꦺG", "꧀ꦒꦺ");
        input = input.replace("ꦺB", "꧀ꦧꦺ");
        input = input.replace("ꦺQ", "꧀ꦛꦺ");
        input = input.replace("ꦺZ", "꧀ꦔꦺ");
        // The same for the stacked murda keys, before they are converted below.
        input = input.replace("ꦺ®", "꧀ꦟꦺ");
        input = input.replace("ꦺ¯", "꧀ꦑꦺ");
        input = input.replace("ꦺ°", "꧀ꦡꦺ");
        input = input.replace("ꦺ±", "꧀ꦯꦺ");
        input = input.replace("ꦺ²", "꧀ꦦꦺ");
        input = input.replace("ꦺ³", "꧀ꦘꦺ");
        input = input.replace("ꦺ´", "꧀ꦓꦺ");
        input = input.replace("ꦺ\u03bc", "꧀ꦨꦺ");

        // Each stacked key becomes the pangkon followed by the letter, which is how Unicode
        // Javanese writes a stacked letter: "tnP" gives ꦠꦤ꧀ꦥ.
        input = input.replace("H", "꧀ꦲ");
        input = input.replace("N", "꧀ꦤ");
        input = input.replace("C", "꧀ꦕ");
        input = input.replace("R", "꧀ꦫ");
        input = input.replace("K", "꧀ꦏ");
        input = input.replace("F", "꧀ꦢ");
        input = input.replace("T", "꧀ꦠ");
        input = input.replace("S", "꧀ꦱ");
        input = input.replace("W", "꧀ꦮ");
        input = input.replace("L", "꧀ꦭ");
        input = input.replace("P", "꧀ꦥ");
        input = input.replace("D", "꧀ꦝ");
        input = input.replace("J", "꧀ꦗ");
        input = input.replace("Y", "꧀ꦪ");
        input = input.replace("V", "꧀ꦚ");
        input = input.replace("M", "꧀ꦩ");
        input = input.replace("G", "꧀ꦒ");
        input = input.replace("B", "꧀ꦧ");
        input = input.replace("Q", "꧀ꦛ");
        input = input.replace("Z", "꧀ꦔ");

        // Murda keys are converted here, after the taling rules that kept them as ASCII.
        input = input.replace("!", "ꦟ");
        input = input.replace("@", "ꦑ");
        input = input.replace("#", "ꦡ");
        input = input.replace("$", "ꦯ");
        input = input.replace("%", "ꦦ");
        input = input.replace("^", "ꦘ");
        input = input.replace("&", "ꦓ");
        input = input.replace("*", "ꦨ");

        // Stacked murda keys get the pangkon in front, just like the plain stacked keys above.
        input = input.replace("®", "꧀ꦟ");
        input = input.replace("¯", "꧀ꦑ");
        input = input.replace("°", "꧀ꦡ");
        input = input.replace("±", "꧀ꦯ");
        input = input.replace("²", "꧀ꦦ");
        input = input.replace("³", "꧀ꦘ");
        input = input.replace("´", "꧀ꦓ");
        input = input.replace("\u03bc", "꧀ꦨ");

        // Punctuation and signs that attach to the letter before them: ',' becomes ꧈, '.' becomes
        // ꧉, '/' the layar, h the wignyan, x and X the letters for re and le, and o, i, u and e
        // their vowel signs.
        input = input.replace("?", "꧋");
        input = input.replace(",", "꧈");
        input = input.replace(".", "꧉");
        input = input.replace("/", "ꦂ");
        input = input.replace("h", "ꦃ");
        input = input.replace("x", "ꦉ");
        input = input.replace("X", "ꦊ");
        input = input.replace("o", "ꦴ");
        input = input.replace("i", "ꦶ");
        input = input.replace("u", "ꦸ");
        input = input.replace("e", "ꦼ");

        // '=' is the cecak and '\' is the pangkon, as in "mkn\" giving ꦩꦏꦤ꧀.
        input = input.replace("=", "ꦁ");
        input = input.replace("\\", "꧀");

        // '+' becomes the cecak telu and ';' becomes ꧇. A taling left just before the cecak telu,
        // as in "[p+" giving ꦥꦺ꦳, is moved behind it, giving ꦥ꦳ꦺ.
        input = input.replace("+", "꦳");
        input = input.replace(";", "꧇");
        input = input.replace("ꦺ꦳", "꦳ꦺ");
        // A taling placed before a pengkal is moved behind it: "[k-" gives "ꦏꦺ-" and then "ꦏꦾꦺ".
        input = input.replace("ꦺ-", "ꦾꦺ");
        input = input.replace("-", "ꦾ");
        // The cakra works the same way: "[k]" gives ꦏꦺ] and then ꦏꦿꦺ.
        input = input.replace("ꦺ]", "ꦿꦺ");
        input = input.replace("]", "ꦿ");
        // '}' is the keret.
        input = input.replace("}", "ꦽ");

        // Capital vowels, which convertToJava keeps only at the start of the text, become
        // independent vowel letters: "Ank\" gives ꦄꦤꦏ꧀.
        input = input.replace("A", "ꦄ");
        input = input.replace("I", "ꦆ");
        input = input.replace("U", "ꦈ");
        input = input.replace("E", "ꦌ");
        input = input.replace("O", "ꦎ");

        // Digits pass through convertToJava untouched and become Javanese digits here.
        input = input.replace("0", "꧐");
        input = input.replace("1", "꧑");
        input = input.replace("2", "꧒");
        input = input.replace("3", "꧓");
        input = input.replace("4", "꧔");
        input = input.replace("5", "꧕");
        input = input.replace("6", "꧖");
        input = input.replace("7", "꧗");
        input = input.replace("8", "꧘");
        input = input.replace("9", "꧙");

        // A '[' that no rule above consumed becomes a space followed by a lone taling.
        input = input.replace("[", " ꦺ");

        return input;
    }
}
