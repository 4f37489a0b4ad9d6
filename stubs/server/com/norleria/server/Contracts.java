// Stand-in for the e-signature service and the contract pages of the app's backend server, which are
// not available here: a small maker of one-page PDFs (the contracts of the signing records, naming
// the parties, the house, the rent and the term) and the agreement and legal-aid pages the screens open.
package com.norleria.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Contracts {

    /** The agreement pages served at Landlord/Apino/get_hetong_kong?file=NAME and doc/NAME: title and text. */
    private static final Map<String, String[]> PAGES = new HashMap<String, String[]>();

    static {
        page("contract.html", "房屋租赁合同（范本）", "出租方（甲方）将下列房屋出租给承租方（乙方）使用。"
            + "房屋地址、租金、押金、租期及付款方式以双方签约时确认的内容为准。乙方按期支付租金，合理使用房屋；"
            + "甲方保证房屋可以正常居住。租期届满或双方协商一致，可以退租，押金按约定退还。");
        page("tenant_service_protocol.html", "租金月付咨询服务协议", "承租方申请按月支付房租的，由平台撮合的资金方"
            + "先行支付剩余租期的房租，承租方按还款计划每月还款。承租方应绑定本人银行卡并填写紧急联系人。");
        page("landlord_service_protocol.html", "房屋出租咨询服务协议", "平台为出租方提供房源发布、签约和收租服务。"
            + "出租方保证所发布房源信息真实，并按约定与承租方签署租赁合同。");
        page("landlord_commitment.html", "房东承诺函", "本人承诺对所出租房屋拥有合法的出租权利，房源信息真实，"
            + "不在租期内无故收回房屋。");
        page("e_signature_protocol.html", "电子签名服务协议", "用户同意以手写签名图片和短信验证码完成电子签名，"
            + "电子签名与手写签名具有同等效力。");
        page("legal_aid.html", "法律援助", "租房中遇到押金不退、违约、房屋质量等纠纷，可先与对方协商，保留合同、付款记录"
            + "和聊天记录；协商不成的，可向房屋所在地的街道、社区人民调解委员会申请调解；经济困难的，可向当地法律援助中心"
            + "申请免费法律咨询和代理，电话 12348；也可向人民法院起诉，或依合同约定申请仲裁。");
        page("privacy.html", "使用条款", "用户应使用真实身份注册和使用本应用，平台依法保护用户的个人信息，"
            + "仅在提供服务所需的范围内使用。");
        page("register_protocol.html", "注册使用协议", "用户以本人手机号注册，并对账号下的行为负责；"
            + "不得发布虚假房源或需求信息。平台可对违反本协议的账号限制使用。");
    }

    private Contracts() {
    }

    private static void page(String file, String title, String text) {
        PAGES.put(file, new String[] {title, text});
    }

    /** The HTML of an agreement page, or null when there is none of that name. */
    static byte[] page(String file) {
        String[] p = file == null ? null : PAGES.get(file);
        if (p == null) {
            return null;
        }
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>" + p[0] + "</title></head><body>\n<h2>" + p[0] + "</h2>\n<p>" + p[1] + "</p>\n</body></html>\n")
            .getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A valid one-page A4 PDF: the title and the lines, in the standard Chinese font STSong-Light
     * (text as UCS-2 codes), so no font file is embedded.
     */
    public static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT\n/F1 18 Tf\n60 780 Td\n" + hex(title) + " Tj\n/F1 12 Tf\n");
        for (String line : lines) {
            text.append("0 -24 Td\n").append(hex(line)).append(" Tj\n");
        }
        text.append("ET\n");
        List<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
            + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
            + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    /** The text as a PDF hex string of UCS-2 codes. */
    private static String hex(String s) {
        StringBuilder h = new StringBuilder("<");
        for (char c : s.toCharArray()) {
            h.append(String.format("%04X", (int) c));
        }
        return h.append(">").toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
