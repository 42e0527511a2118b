/*
 * Gson model of one page of the order list and of each order on it. OrderPresenter.order hands an
 * Order to OrderView.success, while orderDetailSuccess receives a single ListDataBean. Each order
 * carries strings for id, store, time, state and amount, a double pay_amount, the if_ booleans,
 * its goods, and express_name, shipping_code and traces. Only ExtendOrderGoodsBean is Parcelable.
 */
package com.melsanex.shopping.mvp.model.fragment.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Order {
    /**
     * Unlike Page, this class has no curr_page, so the reply gives only the page count and the
     * current page is whatever page was asked for.
     */
    private int total_page;
    private List<ListDataBean> list_data;

    public int getTotal_page() {
        return total_page;
    }

    public List<ListDataBean> getList_data() {
        return list_data;
    }

    public static class ListDataBean {
        private String order_id;
        private String store_name;
        private String add_time;
        private String state_desc;
        private String order_amount;
        private int order_total_count;
        /**
         * pay_amount is a double while order_amount is a string; they are separate fields and
         * neither is computed from the other here.
         */
        private double pay_amount;
        /**
         * When the reply leaves out any of these flags, Gson keeps the field at false.
         */
        private boolean if_deliver;
        private boolean if_receive;
        private boolean if_evaluation;
        private boolean if_cancel;
        private boolean if_refund_cancel;
        /**
         * Null when the reply has no extend_order_goods key; an empty JSON array gives an empty
         * list.
         */
        private List<ExtendOrderGoodsBean> extend_order_goods;
        private String express_name;
        private String shipping_code;
        private List<String> traces;

        public String getExpress_name() {
            return express_name;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public List<String> getTraces() {
            return traces;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getState_desc() {
            return state_desc;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getOrder_total_count() {
            return order_total_count;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public boolean isIf_deliver() {
            return if_deliver;
        }

        public boolean isIf_receive() {
            return if_receive;
        }

        public boolean isIf_evaluation() {
            return if_evaluation;
        }

        public boolean isIf_cancel() {
            return if_cancel;
        }

        public boolean isIf_refund_cancel() {
            return if_refund_cancel;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        /**
         * Parcelable: the order list hands these to the evaluation screen.
         */
        public static class ExtendOrderGoodsBean implements Parcelable {
            /**
             * Only these five fields travel through a Parcel.
             */
            private String goods_name;
            private String goods_image_url;
            private String group_title;
            private int goods_num;
            private String rec_id;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGroup_title() {
                return group_title;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getRec_id() {
                return rec_id;
            }

            /**
             * Reads in exactly the order writeToParcel writes: three strings, an int, then rec_id.
             * A field added to one side but not the other shifts every later read.
             */
            protected ExtendOrderGoodsBean(Parcel in) {
                goods_name = in.readString();
                goods_image_url = in.readString();
                group_title = in.readString();
                goods_num = in.readInt();
                rec_id = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goods_name);
                dest.writeString(goods_image_url);
                dest.writeString(group_title);
                dest.writeInt(goods_num);
                dest.writeString(rec_id);
            }

            @Override
            public int describeContents() {
                // 0 because no field is a file descriptor.
                return 0;
            }

            /**
             * Android looks up a public static field named exactly CREATOR when it unmarshals this
             * type from a Parcel or Bundle.
             */
            public static final Creator<ExtendOrderGoodsBean> CREATOR = new Creator<ExtendOrderGoodsBean>() {
                @Override
                public ExtendOrderGoodsBean createFromParcel(Parcel in) {
                    return new ExtendOrderGoodsBean(in);
                }

                @Override
                public ExtendOrderGoodsBean[] newArray(int size) {
                    return new ExtendOrderGoodsBean[size];
                }
            };
        }
    }
}
