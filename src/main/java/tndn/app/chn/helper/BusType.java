/*
 * Turns a numeric bus type code into an English label by comparing the argument against fifteen
 * instance fields in a fixed order and returning the first match.
 */
package tndn.app.chn.helper;

public class BusType {

    /**
     * Codes run 1 to 6, 10 to 15, 21, 22 and 26. A number in a gap, such as 7 or 16, matches no
     * field.
     */
    int General = 1;
//     일반
    int Seat = 2;
//     좌석
    int Village = 3;
//     마을
    int Direct_Seat = 4;
//     직행좌석
    int Airport = 5;
//     공항
    int Trunk_Express = 6;
//     간선급행
    int Outer_Bus_Daejeon = 10;
//     외곽대전
    int Trunk = 11;
//     간선
    int Branch = 12;
//     지선
    int Circulation = 13;
//     순환
    int Wide_Area = 14;
//     광역
    int Express = 15;
//     급행
    int Intercity_Jeju = 21;
//     시외(제주)
    int Intercity_Kyungki = 22;
//     시외(경기)
    int Express_Trunk = 26;
//     급행_간선

    public String outBusType(int i){

        String type;
        // Default result when no branch matches: outBusType(0) and outBusType(7) both return
        // "Error".
        type = "Error";


        // As initialized, the fifteen codes are distinct, so at most one branch can match. For
        // example, 12 fails every test until Branch and yields "Branch Bus".
        if(General == i){
            type = "General Bus";
        }else if(Seat == i){
            type = "Seat Bus";
        }else if(Village == i){
            type = "Village Bus";
        }else if(Direct_Seat == i){
            type = "Direct_Seat Bus";
        }else if(Airport == i){
            type = "Airport Bus";
        }else if(Trunk_Express == i){
            type = "Trunk_Express Bus";
        }else if(Outer_Bus_Daejeon == i){
            type = "Outer_Bus_Daejeon Bus";
        }else if(Trunk == i){
            type = "Trunk Bus";
        }else if(Branch == i){
            type = "Branch Bus";
        }else if(Circulation == i){
            type = "Circulation Bus";
        }else if(Wide_Area == i){
            type = "Wide_Area Bus";
        }else if(Express==i){
            type = "Express Bus";
        }else if(Intercity_Jeju == i){
            type = "Intercity_Jeju Bus";
        }else if(Intercity_Kyungki == i){
            type = "Intercity_Kyungki Bus";
        }else if(Express_Trunk == i){
            type = "Express_Trunk Bus";
        }

        return type;
    }
}
