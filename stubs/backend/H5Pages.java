package backend;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The web pages of the backend stand-in (part of {@link AppBackend}) in their plainest form: the
 * app's own H5 pages (cloud_H5/#/cloudStorage, #/baseInfo, #/cardPackage, #/order, #/H5WaitPay) and
 * the second platform's pages (careProcloud, 4G). They list what {@link CloudPay} sells and talk to
 * the app the way its web views expect: a buy is a navigation to https://jsbridge/HK/... (the app
 * intercepts it), the second platform's pages call prompt("https://jsbridge/&lt;id&gt;/&lt;method&gt;?{..}")
 * and get answers through torrelia.success(id, json), and window.androidJs closes a page.
 */
final class H5Pages {

    private H5Pages() {
    }

    static void install() {
        AppBackend.route("cloud_H5", c -> html(hankPage()));
        AppBackend.route("cloud_H5/index.html", c -> html(hankPage()));
        String care = "wap/careProcloud/";
        AppBackend.route(care + "index.html", c -> html(torreliaCloudPage()));
        AppBackend.route(care + "index_c.html", c -> html(torreliaCloudPage()));
        AppBackend.route("careProcloud", c -> html(torreliaCloudPage()));
        AppBackend.route(care + "orderList.html", c -> html(torreliaOrdersPage()));
        String fourG = "customize/hiseex/4G/";
        AppBackend.route(fourG + "charge/queryAge.html", c -> html(torrelia4GPage()));
        AppBackend.route(fourG + "charge/index_b.html", c -> html(torrelia4GPage()));
        AppBackend.route(fourG + "charge/deviceInfo.html", c -> html(torrelia4GPage()));
        AppBackend.route(fourG + "query/hispack.html", c -> html(torreliaOrdersPage()));
    }

    private static MockResponse html(String page) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8").setBody(page);
    }

    private static String page(String title, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><div id=\"main\"></div><script>\n"
                + "function q(name){var m=(location.hash+location.search).match(new RegExp('[?&]'+name+'=([^&]*)'));return m?decodeURIComponent(m[1]):'';}\n"
                + "function add(html){document.getElementById('main').insertAdjacentHTML('beforeend',html);}\n"
                + "function bridge(path,data){location.href='https://jsbridge/HK/'+path+'?'+encodeURIComponent(JSON.stringify(data));}\n"
                + script + "\n</script></body></html>";
    }

    private static String goods(Map<Integer, CloudPay.Goods> goods) {
        StringBuilder js = new StringBuilder("[");
        for (CloudPay.Goods g : goods.values()) {
            js.append("{id:").append(g.id).append(",name:'").append(g.name).append("',days:").append(g.days)
                    .append(",price:'").append(g.price).append("',mb:").append(g.flowMb).append("},");
        }
        return js.append("]").toString();
    }

    /** The app's own H5 page; the part after # picks the view. */
    private static String hankPage() {
        return page("Cloud service", "var route=location.hash.split('?')[0];\n"
                + "var skus=" + goods(CloudPay.CLOUD_SKUS) + ", pkgs=" + goods(CloudPay.FLOW_PKGS) + ";\n"
                + "function buy(id,type){bridge('buyCloudServiceByskuId',{sku_id:id,paid_type:type,automatic_renewal:false});}\n"
                + "function buy4G(p,type){bridge('buyTrafficComboByPkgId',{pay_type:type,pkg_id:p.id,params:{userId:q('USER_ID'),iccId:q('ICC_ID'),"
                + "aesResult:q('aesResult'),amount:parseFloat(p.price),payFee:parseFloat(p.price),discountFee:0,pkgInfo:{pkgId:p.id,pkgName:p.name,"
                + "pkgFlowsize:p.mb,pkgFpdaytype:0,pkgAvldays:p.days,pkgAvailmths:Math.round(p.days/30),pkgPrice:p.price,pkgExp:0}}});}\n"
                + "if(route=='#/cardPackage'){add('<p>SIM '+q('ICC_ID')+' '+q('NAME')+'</p>');pkgs.forEach(function(p,i){add('<p>'+p.name+' &yen;'+p.price"
                + "+' <a id=\"wx4g'+p.id+'\" href=\"#\" onclick=\"buy4G(pkgs['+i+'],1);return false\">WeChat Pay</a> <a id=\"ali4g'+p.id+'\" href=\"#\" onclick=\"buy4G(pkgs['+i+'],2);return false\">Alipay</a></p>');});}\n"
                + "else if(route=='#/H5WaitPay'){add('<p>Order '+q('ORDER_NUM')+'</p><a id=\"wxpay\" href=\"#\" onclick=\"bridge(\\'buyCloudServiceByNo\\',"
                + "{no:q(\\'ORDER_NUM\\'),paid_type:1,automatic_renewal:false});return false\">WeChat Pay</a> <a id=\"done\" href=\"#\" onclick=\"androidJs.finishedWxPay(\\'true\\');"
                + "androidJs.finishPage(\\'\\');return false\">Done</a>');}\n"
                + "else if(route=='#/order'){add('<p>Your orders are under My orders in the app.</p>');}\n"
                + "else{skus.forEach(function(s){add('<p>'+s.name+' &yen;'+s.price+' <a id=\"wx'+s.id+'\" href=\"#\" onclick=\"buy('+s.id+',1);return false\">WeChat Pay</a>"
                + " <a id=\"ali'+s.id+'\" href=\"#\" onclick=\"buy('+s.id+',2);return false\">Alipay</a></p>');});}");
    }

    private static final String TORRELIA_BRIDGE = "var calls={},next=1;\n"
            + "window.torrelia={success:function(id,data){var f=calls[id];delete calls[id];if(f)f(typeof data=='string'?JSON.parse(data):data);}};\n"
            + "function ask(method,data,f){var id=next++;calls[id]=f;prompt('https://jsbridge/'+id+'/'+method+'?'+JSON.stringify(data||{}));}\n";

    private static String torreliaGoods() {
        StringBuilder js = new StringBuilder("[");
        for (Map.Entry<String, CloudPay.Goods> e : CloudPay.TORRELIA_GOODS.entrySet()) {
            js.append("{poid:'").append(e.getKey()).append("',name:'").append(e.getValue().name)
                    .append("',price:'").append(e.getValue().price).append("',mb:").append(e.getValue().flowMb).append("},");
        }
        return js.append("]").toString();
    }

    /** The second platform's cloud page: the user's devices and the packages to buy for each. */
    private static String torreliaCloudPage() {
        return page("Cloud service", TORRELIA_BRIDGE + "var goods=" + torreliaGoods() + ";\n"
                + "function buy(did,poid,platform){ask('buyCloudServiceByMoney',{platform:platform,did:did,poid:poid});}\n"
                + "ask('getDeviceList',{},function(list){(list||[]).forEach(function(d){add('<h4>'+(d.deviceName||d.DID)+'</h4>');"
                + "goods.filter(function(g){return g.mb==0;}).forEach(function(g){add('<p>'+g.name+' &yen;'+g.price+' <a href=\"#\" onclick=\"buy(\\''+d.DID+'\\',\\''+g.poid"
                + "+'\\',\\'weixin\\');return false\">WeChat Pay</a> <a href=\"#\" onclick=\"buy(\\''+d.DID+'\\',\\''+g.poid+'\\',\\'alipay\\');return false\">Alipay</a></p>');});});});");
    }

    /** The second platform's orders of the logged-in user, with pay again for the waiting ones. */
    private static String torreliaOrdersPage() {
        return page("All orders", TORRELIA_BRIDGE
                + "ask('getUserLoginInfo',{},function(u){fetch('/order/allorderlist?query='+encodeURIComponent(JSON.stringify({uid:u.uid,page:1,limit:50,status:0})))"
                + ".then(function(r){return r.json();}).then(function(r){(r.data.data||[]).forEach(function(o){add('<p>'+o.name+' &yen;'+o.price+' '+o.createTime"
                + "+(o.status==2?' <a href=\"#\" onclick=\"ask(\\'buyCloudServiceByOrderNo\\',{orderno:\\''+o.orderno+'\\',platform:\\''"
                + "+(o.payment=='wechat'?'weixin':'alipay')+'\\'});return false\">Pay</a>':(o.status==1?' paid':' closed'))+'</p>');});});});");
    }

    /** The second platform's 4G page: the SIM cameras and data to buy for each card. */
    private static String torrelia4GPage() {
        return page("4G data", TORRELIA_BRIDGE + "var goods=" + torreliaGoods() + ";\n"
                + "ask('get4GDeviceListInfo',{},function(r){(r.data||[]).forEach(function(d){add('<h4>'+d.deviceName+' ('+d.phoneNo+')</h4>');"
                + "goods.filter(function(g){return g.mb>0;}).forEach(function(g){add('<p>'+g.name+' &yen;'+g.price+' <a href=\"#\" onclick=\"ask(\\'buyCloudServiceByMoney\\',"
                + "{platform:\\'weixin\\',did:\\''+d.did+'\\',poid:\\''+g.poid+'\\',phoneNo:\\''+d.phoneNo+'\\'});return false\">WeChat Pay</a></p>');});});});");
    }
}
